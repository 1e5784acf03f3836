/*
 * Handles the time dialog's confirm button by handing its current mode and time string to the
 * OnTimeSetListener, if there is one, and then dismissing the dialog. The string is passed in both
 * modes.
 */
package com.renbenix.elecvehicle.ui.mine.view;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    private final TimePickerDialog dialog;

    ConfirmClickListener(TimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.callback != null) {
            dialog.callback.onTimeSet(dialog.timeMode, dialog.timeString);
        }
        if (dialog.getDialog() != null) {
            dialog.getDialog().dismiss();
        }
    }
}
