/*
 * Countdown-dialog callback that, on finish, opens BLEDeviceConnectActivity for the device at the
 * list position it was created with, passing the device's name and address as extras.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.yx.framework.views.CountdownDialog;
import com.yx.framework.views.ToastHelper;

class BluetoothDeviceSelectListener implements CountdownDialog.Callback {
  final BLEBluetoothListActivity activity;

  /**
   * Index into activity.scannedDevices, fixed at construction and read only when the countdown
   * ends.
   */
  final int position;

  BluetoothDeviceSelectListener(BLEBluetoothListActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public void onfinish() {
    if (!YXBluetoothManager.isEnableBluetooth()) {
      new ToastHelper().showToast(activity, "蓝牙开关未打开");
      return;
    }
    BluetoothDevice device = activity.scannedDevices.get(position);
    if (device == null) {
      return;
    }

    // Any existing GATT connection is dropped first, so the connect screen begins without a live
    // link.
    if (YXBluetoothManager.getBluetoothConnectStatus()) {
      YXBluetoothManager.disconnectBluetoothGatt();
    }
    Intent i = new Intent(activity, BLEDeviceConnectActivity.class);
    i.putExtra("DEVICE_NAME", device.getName());
    i.putExtra("DEVICE_ADDRESS", device.getAddress());
    // Request code 100 identifies this launch when the result returns to the list activity's
    // onActivityResult.
    activity.startActivityForResult(i, 100);
  }

  @Override
  public void onCancel() {

  }
}
