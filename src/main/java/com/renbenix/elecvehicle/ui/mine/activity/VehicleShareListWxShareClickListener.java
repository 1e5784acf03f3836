/*
 * Butter Knife click listener for the share list screen that calls the activity's wxShare on every
 * accepted click.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VehicleShareListWxShareClickListener extends DebouncingOnClickListener {
  final VehicleShareListActivity_ViewBinding binding;

  final VehicleShareListActivity activity;

  VehicleShareListWxShareClickListener(VehicleShareListActivity_ViewBinding binding,
      VehicleShareListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is not passed on, so every view bound to this listener triggers the same
    // share.
    this.activity.wxShare();
  }
}
