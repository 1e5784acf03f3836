/*
 * Forwards a debounced click on the vehicle-setting entry of the vehicle-info screen to the
 * activity's onLineVehSettingClicked method. The base class drops rapid repeat clicks.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VehicleInfoOnlineSettingClickListener extends DebouncingOnClickListener {
  final VehicleInfoActivity_ViewBinding binding;
  final VehicleInfoActivity activity;

  VehicleInfoOnlineSettingClickListener(VehicleInfoActivity_ViewBinding binding, VehicleInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onLineVehSettingClicked();
  }
}
