/*
 * Debounced click handler on the vehicle info screen that calls
 * VehicleInfoActivity.onLineVehShareClicked on each accepted click.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VehicleInfoOnlineShareListener extends DebouncingOnClickListener {
  final VehicleInfoActivity_ViewBinding binding;
  final VehicleInfoActivity activity;

  VehicleInfoOnlineShareListener(VehicleInfoActivity_ViewBinding binding,
      VehicleInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onLineVehShareClicked();
  }
}
