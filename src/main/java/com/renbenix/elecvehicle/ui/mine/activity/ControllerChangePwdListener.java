/*
 * Debounced click handler on the controller password screen that calls
 * ControllerVehPwdChangeActivity.changePwd for each accepted click.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ControllerChangePwdListener extends DebouncingOnClickListener {
  final ControllerVehPwdChangeActivity_ViewBinding binding;

  final ControllerVehPwdChangeActivity activity;

  ControllerChangePwdListener(ControllerVehPwdChangeActivity_ViewBinding binding,
      ControllerVehPwdChangeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.changePwd();
  }
}
