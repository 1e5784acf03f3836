/*
 * Debounced click handler on the vehicle info screen that calls
 * VehicleInfoActivity.onLineCyclingStatisticsClicked on each accepted click.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VehicleInfoCyclingStatisticsListener extends DebouncingOnClickListener {
  final VehicleInfoActivity_ViewBinding binding;
  final VehicleInfoActivity activity;

  VehicleInfoCyclingStatisticsListener(VehicleInfoActivity_ViewBinding binding,
      VehicleInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onLineCyclingStatisticsClicked();
  }
}
