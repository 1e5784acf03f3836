/*
 * When its radio button becomes checked, switches the time dialog to set-time mode 1 and shows the
 * time text filled with the full time string. Unchecking the button is ignored.
 */
package com.renbenix.elecvehicle.ui.mine.view;

import android.view.View;
import android.widget.CompoundButton;

class SetTimeCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final TimePickerDialog timePickerView;

    SetTimeCheckListener(TimePickerDialog timePickerView) {
        this.timePickerView = timePickerView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            timePickerView.timeText.setVisibility(View.VISIBLE);
            timePickerView.timeText.setText(timePickerView.timeString);
            timePickerView.timeMode = 1;
        }
    }
}
