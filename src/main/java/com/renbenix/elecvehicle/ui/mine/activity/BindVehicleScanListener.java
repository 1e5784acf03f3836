/*
 * Click handler for BindVehicleActivity. When the activity holds no scan code (null or empty), it
 * opens CaptureActivity before closing itself. Otherwise it only closes the activity.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.view.View;

import com.renbenix.elecvehicle.ui.mine.view.zbar.CaptureActivity;
import com.yx.framework.views.ClickListener;

class BindVehicleScanListener extends ClickListener {
  final BindVehicleActivity activity;

  BindVehicleScanListener(BindVehicleActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSingleClick(View v) {
    if((activity.scanCode == null) || (activity.scanCode.length() == 0)) {
      activity.startActivity(new Intent(activity, CaptureActivity.class));
    }
    activity.finish();
  }
}
