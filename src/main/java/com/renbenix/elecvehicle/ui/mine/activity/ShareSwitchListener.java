/*
 * When the share switch is turned on, shows the expiry text view with expireDate and clears
 * longTerm in VehicleShareActivity; turning it off changes nothing here.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.CompoundButton;

class ShareSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final VehicleShareActivity activity;

    ShareSwitchListener(VehicleShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            activity.mTvSetTiem.setVisibility(View.VISIBLE);
            activity.mTvSetTiem.setText(activity.expireDate);
            activity.longTerm = false;
        }
    }
}
