/*
 * Sends a debounced click on a name option to the add-vehicle activity's chooseName handler.
 * ButterKnife's base class drops a repeat click that arrives before the first one has been
 * handled.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

class AddVehicleChooseNameSelectListener extends DebouncingOnClickListener {
  final AddVehicleActivity_ViewBinding binding;
  final AddVehicleActivity activity;

  AddVehicleChooseNameSelectListener(AddVehicleActivity_ViewBinding binding, AddVehicleActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // castParam casts the clicked view to TextView and throws with both method names in its
    // message if the view is some other type.
    activity.chooseName(Utils.castParam(view, "doClick", 0, "chooseName", 0, TextView.class));
  }
}
