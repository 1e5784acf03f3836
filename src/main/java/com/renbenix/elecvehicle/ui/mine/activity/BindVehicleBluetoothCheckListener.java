/*
 * Confirm action that reaches the bind activity through a BindCountdownCallback holder and starts
 * a new binding attempt. If Bluetooth is off, it shows a dialog that neither back nor an outside
 * touch can close. That dialog's confirm and cancel go to the enable listener and
 * BluetoothDialogCancelListener. If Bluetooth is on, it clears the agreement, restarts the
 * countdown at 120 and resets the checkbox and bind button look.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.renbenix.elecvehicle.R;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.yx.framework.views.MessageDialog;

class BindVehicleBluetoothCheckListener implements MessageDialog.ConfirmCallback {
  final BindCountdownCallback holder;

  BindVehicleBluetoothCheckListener(BindCountdownCallback holder) {
    this.holder = holder;
  }

  @Override
  public void onClick() {
    if (!YXBluetoothManager.isEnableBluetooth()) {
      MessageDialog dialog = new MessageDialog(holder.activity,
        new BindVehicleBluetoothEnableListener(this),
        new BluetoothDialogCancelListener(this), "请开启手机蓝牙");
      // No dialog is shown once the activity is finishing, because it has no live window to attach
      // to.
      if (holder.activity.isFinishing()) return;
      dialog.show();
      dialog.setConfirmText("开启");
      dialog.setCancelText("放弃");
      dialog.setMessage("绑定车辆,需要先开启蓝牙");
      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(false);
    } else {
      holder.activity.agreed = false;
      // The count is reset to 120 before the timer is scheduled, so a new attempt starts from the
      // full value.
      holder.activity.countdownSeconds = 120;
      holder.activity.countdownTimer.schedule(1000);
      holder.activity.mIvCheck.setImageResource(R.drawable.login_unselected);
      holder.activity.mTvBind.setBackgroundResource(R.drawable.button_unbind_vehicle);
    }
  }
}
