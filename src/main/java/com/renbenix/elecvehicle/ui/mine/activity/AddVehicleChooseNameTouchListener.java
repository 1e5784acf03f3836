/*
 * Another binding of a name option to chooseName on the add-vehicle activity. The base class
 * debounces the click before doClick runs.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

class AddVehicleChooseNameTouchListener extends DebouncingOnClickListener {
  final AddVehicleActivity_ViewBinding binding;
  final AddVehicleActivity activity;

  AddVehicleChooseNameTouchListener(AddVehicleActivity_ViewBinding binding, AddVehicleActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // chooseName receives the clicked view itself, cast to TextView, so one handler serves every
    // option bound this way.
    activity.chooseName(Utils.castParam(view, "doClick", 0, "chooseName", 0, TextView.class));
  }
}
