/*
 * Builds its whole view in the constructor, so showWithTitle and setMaxLength can be used right
 * after construction. Both button handlers dismiss first and then call their listener, so a
 * listener can open another dialog once this one is closed.
 */
package com.renbenix.framework.view;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import com.renbenix.elecvehicle.R;

/**
 * Dialog with one text field, filled with the current value. Confirm hands the typed text to the
 * confirm listener; cancel tells the cancel listener. Both close the dialog.
 */
public class VehicleShareDialog extends Dialog {
    private final EditText input;
    private final TextView title;

    public interface OnConfirmListener {
        void onConfirm(String text);
    }

    public interface OnCancelClickListener {
        void onClick();
    }

    /**
     * Both listeners are called without a null check, so both must be supplied.
     */
    public VehicleShareDialog(Activity activity, String text, final OnConfirmListener confirmListener, final OnCancelClickListener cancelListener) {
        super(activity, R.style.dialog);
        setContentView(R.layout.dialog_vehicle_share);
        title = findViewById(R.id.text_dialog_title);
        input = findViewById(R.id.edit_dialog_input);
        input.setText(text);
        findViewById(R.id.button_dialog_confirm).setOnClickListener(v -> {
            dismiss();
            // The text is read after dismiss; the EditText still holds it.
            confirmListener.onConfirm(input.getText().toString());
        });
        findViewById(R.id.button_dialog_cancel).setOnClickListener(v -> {
            dismiss();
            cancelListener.onClick();
        });
    }

    public void showWithTitle(String text) {
        title.setText(text);
        show();
    }

    public void setMaxLength(int maxLength) {
        // Replaces any filters already on the field. The text set in the constructor is not cut,
        // since filters apply only to later edits.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
