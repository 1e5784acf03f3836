/*
 * When its radio button becomes checked, switches the time dialog to long-term mode 0 and hides
 * the time text while keeping its layout space. Unchecking the button is ignored.
 */
package com.renbenix.elecvehicle.ui.mine.view;

import android.view.View;
import android.widget.CompoundButton;

class LongTermCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final TimePickerDialog timePickerView;

    LongTermCheckListener(TimePickerDialog timePickerView) {
        this.timePickerView = timePickerView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            timePickerView.timeText.setVisibility(View.INVISIBLE);
            timePickerView.timeMode = 0;
        }
    }
}
