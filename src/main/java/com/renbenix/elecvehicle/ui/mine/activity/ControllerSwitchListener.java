/*
 * Turns the open and close events of a SwitchView into presenter.changeSwitchState calls for the
 * stored user id, sending byte 1 when opened and 0 when closed.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import app.util.PrefHelper;

import com.yx.framework.views.SwitchView;

class ControllerSwitchListener implements SwitchView.OnStateChangedListener {
  final ControllerVehPwdChangeActivity activity;

  ControllerSwitchListener(ControllerVehPwdChangeActivity activity) {
    this.activity = activity;
  }

  @Override public void onOpen(SwitchView switchView) {
    // A missing "userid" preference yields 0L, and that value is still sent.
    activity.presenter.changeSwitchState(PrefHelper.getLong("userid", 0L), (byte) 1);
  }

  @Override public void onClose(SwitchView switchView) {
    activity.presenter.changeSwitchState(PrefHelper.getLong("userid", 0L), (byte) 0);
  }
}
