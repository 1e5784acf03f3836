/*
 * Built with the view binding and its target activity. A debounced click on the delete control of
 * the repeat-password screen calls the activity's delete method, and the base class drops rapid
 * repeat clicks.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ControllerVehPwdAgainDeleteClickListener extends DebouncingOnClickListener {
  final ControllerVehPwdAgainActivity_ViewBinding binding;
  final ControllerVehPwdAgainActivity activity;

  ControllerVehPwdAgainDeleteClickListener(ControllerVehPwdAgainActivity_ViewBinding binding, ControllerVehPwdAgainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.delete();
  }
}
