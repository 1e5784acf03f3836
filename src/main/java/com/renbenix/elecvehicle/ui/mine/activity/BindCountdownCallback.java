/*
 * Timer callback for the bind screen's countdown. Each tick shows the remaining seconds on the
 * bind button, then counts down by one. At zero it stops the timer and offers a timeout dialog.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.annotation.SuppressLint;

import app.timer.Callback;

import com.yx.framework.views.MessageDialog;

class BindCountdownCallback implements Callback {
  final BindVehicleStartActivity activity;

  BindCountdownCallback(BindVehicleStartActivity activity) {
    this.activity = activity;
  }

  @SuppressLint("SetTextI18n") @Override
  public void onFire(Object param) {

    // Countdown ran out: stop the timer and ask whether to end or restart binding
    if (activity.countdownSeconds == 0) {
      activity.countdownTimer.cancel();
      MessageDialog dialog = new MessageDialog(activity,
          new BindVehicleBluetoothCheckListener(this),
          new BindVehicleCancelDialogListener(this), "绑定超时");
      // A dialog cannot be shown over a finishing activity's window. Returning here also skips the
      // label update and the decrement below.
      if (activity.isFinishing()) {
        return;
      }
      dialog.show();
      dialog.setCancelText("结束绑定");
      dialog.setConfirmText("重新绑定");
      dialog.setMessage("启动车辆后,须在120秒内开始绑定");
    }
    // The label shows the value before the decrement: with 3 left it reads "开始绑定(3秒)" and leaves
    // 2. The zero tick shows 0 and leaves -1.
    activity.mTvBind.setText("开始绑定(" + activity.countdownSeconds + "秒)");
    activity.countdownSeconds--;
  }
}
