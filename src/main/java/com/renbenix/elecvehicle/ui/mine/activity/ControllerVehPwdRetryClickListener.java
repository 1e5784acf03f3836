/*
 * Built with the view binding and the first-entry password activity. A debounced click on the
 * retry control calls that activity's reTry method.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ControllerVehPwdRetryClickListener extends DebouncingOnClickListener {
  final ControllerVehPwdActivity_ViewBinding binding;
  final ControllerVehPwdActivity activity;

  ControllerVehPwdRetryClickListener(ControllerVehPwdActivity_ViewBinding binding, ControllerVehPwdActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.reTry();
  }
}
