/*
 * Confirm action on the bind-start activity. It cancels the running countdown and then either asks
 * for Bluetooth or restarts the attempt. With Bluetooth off, it shows a dialog that back and
 * outside touches cannot close: confirm asks the system to enable Bluetooth, and cancel finishes
 * the activity. With Bluetooth on, it clears the agreement, sets the count back to 120, schedules
 * the timer again and restores the unselected checkbox and the unbind button style.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.renbenix.elecvehicle.R;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.yx.framework.views.MessageDialog;

class BindVehicleStartBluetoothListener implements MessageDialog.ConfirmCallback {
  final BindVehicleStartActivity activity;

  BindVehicleStartBluetoothListener(BindVehicleStartActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick() {
    // The countdown is cancelled first so it stays stopped while the Bluetooth dialog is open, and
    // so the schedule call below does not start a second run on top of it.
    activity.countdownTimer.cancel();
    if (!YXBluetoothManager.isEnableBluetooth()) {
      MessageDialog dialog = new MessageDialog(activity,
        new BluetoothRequestEnableListener(this), new BluetoothDialogDismissListener(this), "请开启手机蓝牙");
      if (activity.isFinishing()) return;
      dialog.show();
      dialog.setConfirmText("开启");
      dialog.setCancelText("放弃");
      dialog.setMessage("绑定车辆,需要先开启蓝牙");
      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(false);
    } else {
      activity.agreed = false;
      activity.countdownSeconds = 120;
      activity.countdownTimer.schedule(1000);
      activity.mIvCheck.setImageResource(R.drawable.login_unselected);
      activity.mTvBind.setBackgroundResource(R.drawable.button_unbind_vehicle);
    }
  }
}
