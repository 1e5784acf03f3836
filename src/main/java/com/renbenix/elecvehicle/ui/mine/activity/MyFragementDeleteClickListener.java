/*
 * Despite the class prefix, this is built with the first-entry password activity's binding. A
 * debounced click calls that activity's delete method.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragementDeleteClickListener extends DebouncingOnClickListener {
  final ControllerVehPwdActivity_ViewBinding binding;
  final ControllerVehPwdActivity activity;

  MyFragementDeleteClickListener(ControllerVehPwdActivity_ViewBinding binding, ControllerVehPwdActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.delete();
  }
}
