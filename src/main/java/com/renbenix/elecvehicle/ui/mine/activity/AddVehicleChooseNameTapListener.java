/*
 * Forwards a debounced click on a name option to the add-vehicle activity's chooseName method. The
 * clicked view is passed on as a TextView so the activity can use that exact view.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

class AddVehicleChooseNameTapListener extends DebouncingOnClickListener {
  final AddVehicleActivity_ViewBinding binding;
  final AddVehicleActivity activity;

  AddVehicleChooseNameTapListener(AddVehicleActivity_ViewBinding binding, AddVehicleActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The cast fails with an exception naming doClick and chooseName if the bound view is not a
    // TextView.
    activity.chooseName(Utils.castParam(view, "doClick", 0, "chooseName", 0, TextView.class));
  }
}
