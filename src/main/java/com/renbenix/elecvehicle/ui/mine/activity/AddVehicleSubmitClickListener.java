/*
 * Forwards a debounced click on the submit control to the add-vehicle activity's addVehicle
 * method. ButterKnife's base class drops a second click that arrives before the first is handled.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddVehicleSubmitClickListener extends DebouncingOnClickListener {
  final AddVehicleActivity_ViewBinding binding;
  final AddVehicleActivity activity;

  AddVehicleSubmitClickListener(AddVehicleActivity_ViewBinding binding, AddVehicleActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.addVehicle();
  }
}
