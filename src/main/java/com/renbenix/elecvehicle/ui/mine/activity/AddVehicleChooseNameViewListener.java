/*
 * Routes a debounced click on a name choice to the add-vehicle activity's chooseName handler. It
 * holds the view binding and the target activity.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

class AddVehicleChooseNameViewListener extends DebouncingOnClickListener {
  final AddVehicleActivity_ViewBinding binding;
  final AddVehicleActivity activity;

  AddVehicleChooseNameViewListener(AddVehicleActivity_ViewBinding binding, AddVehicleActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The argument is the tapped view cast to TextView. The cast throws with both method names if
    // the view is not a TextView.
    activity.chooseName(Utils.castParam(view, "doClick", 0, "chooseName", 0, TextView.class));
  }
}
