/*
 * Closes the time dialog from its cancel button without calling its OnTimeSetListener, and skips
 * the dismiss when the fragment has no dialog.
 */
package com.renbenix.elecvehicle.ui.mine.view;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    private final TimePickerDialog dialog;

    CancelClickListener(TimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.getDialog() != null) {
            dialog.getDialog().dismiss();
        }
    }
}
