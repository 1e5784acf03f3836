/*
 * On a tap of the time text, parses the dialog's time string to milliseconds, rebuilds the picker
 * so that value is preselected, and shows it.
 */
package com.renbenix.elecvehicle.ui.mine.view;

import android.view.View;

import app.util.TimeUtils;

class DatePickerClickListener implements View.OnClickListener {
    private final TimePickerDialog dialog;

    DatePickerClickListener(TimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.selectedTime = TimeUtils.parseTime(dialog.timeString);
        dialog.createPicker();
        dialog.datePicker.show(dialog.requireActivity().getSupportFragmentManager(), "all");
    }
}
