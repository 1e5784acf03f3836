/*
 * Back-button handler on the device connect screen. Without a live Bluetooth link it first asks
 * for confirmation, and BLEDeviceExitConfirmListener handles the answer. When a link is up it
 * finishes at once.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.yx.framework.views.ClickListener;
import com.yx.framework.views.MessageDialog;

class BLEDeviceBackListener extends ClickListener {
  final BLEDeviceConnectActivity activity;

  BLEDeviceBackListener(BLEDeviceConnectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if (!YXBluetoothManager.getBluetoothConnectStatus()) {
      MessageDialog dialog = new MessageDialog(activity,
          new BLEDeviceExitConfirmListener(this),
          "蓝牙还未连接上，确认要退出不再进行蓝牙连接吗？");
      dialog.show();
    } else {
      activity.finish();
    }
  }
}
