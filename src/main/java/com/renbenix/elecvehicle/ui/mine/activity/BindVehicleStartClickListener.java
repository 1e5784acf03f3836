/*
 * Forwards a debounced tap to BindVehicleStartActivity.check(); the binding reference is stored
 * but doClick never reads it.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindVehicleStartClickListener extends DebouncingOnClickListener {
  final BindVehicleStartActivity_ViewBinding binding;
  final BindVehicleStartActivity activity;

  BindVehicleStartClickListener(BindVehicleStartActivity_ViewBinding binding, BindVehicleStartActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The debouncing base drops repeat taps inside its window, so check() runs once per accepted
    // tap.
    activity.check();
  }
}
