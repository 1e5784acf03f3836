/*
 * Cancel action of a bind-screen dialog. It stops the countdown timer before finishing the
 * activity, so the timer is not left running after the screen closes.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.yx.framework.views.MessageDialog;

class BindVehicleCancelDialogListener implements MessageDialog.CancelCallback {
  final BindCountdownCallback holder;

  BindVehicleCancelDialogListener(BindCountdownCallback holder) {
    this.holder = holder;
  }

  @Override
  public void onClick() {
    holder.activity.countdownTimer.cancel();
    holder.activity.finish();
  }
}
