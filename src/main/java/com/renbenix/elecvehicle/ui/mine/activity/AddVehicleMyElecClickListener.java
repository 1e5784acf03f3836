/*
 * Debounced click adapter for a preset name view on the add-vehicle screen; it passes the view to
 * AddVehicleActivity.chooseName so that preset becomes the chosen name.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

class AddVehicleMyElecClickListener extends DebouncingOnClickListener {
  final AddVehicleActivity_ViewBinding binding;
  final AddVehicleActivity activity;

  AddVehicleMyElecClickListener(AddVehicleActivity_ViewBinding binding, AddVehicleActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Each click runs chooseName again, so tapping the chosen preset a second time keeps it chosen.
   */
  @Override
  public void doClick(View view) {
    // castParam throws IllegalStateException naming doClick and chooseName if the clicked view is
    // not a TextView.
    activity.chooseName(Utils.castParam(view, "doClick", 0, "chooseName", 0, TextView.class));
  }
}
