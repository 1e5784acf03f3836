/*
 * Switch listener for VehicleShareActivity. Checking the switch hides mTvSetTiem and sets longTerm
 * to true, while unchecking it changes nothing here.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.CompoundButton;

class VehicleShareCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final VehicleShareActivity activity;

  VehicleShareCheckedListener(VehicleShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    if (isChecked) {
      activity.mTvSetTiem.setVisibility(View.GONE);
      activity.longTerm = true;
    }

  }
}
