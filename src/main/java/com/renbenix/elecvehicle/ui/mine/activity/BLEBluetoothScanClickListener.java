/*
 * Handles the right title button on the device list screen, using the button's own label to decide
 * whether a scan is idle or running.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.yx.framework.views.ClickListener;
import com.yx.framework.views.ToastHelper;

class BLEBluetoothScanClickListener extends ClickListener {
  final BLEBluetoothListActivity activity;

  BLEBluetoothScanClickListener(BLEBluetoothListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // With the Bluetooth adapter off, the user only gets a toast saying the Bluetooth switch is
    // off, and the scan state is left unchanged.
    if (!YXBluetoothManager.isEnableBluetooth()) {
      new ToastHelper().showToast(activity, "蓝牙开关未打开");
      return;
    }
    // A label of exactly "扫描" means no scan is running. The device and signal-strength lists are
    // cleared together, and the adapter is notified so the list view never reads rows that are
    // gone.
    if (activity.mButtonRight.getText().toString().equals("扫描")) {
      activity.scannedDevices.clear();
      activity.rssiList.clear();
      activity.deviceAdapter.notifyDataSetChanged();
      activity.emptyHook();
    } else {
      activity.remainingSeconds = 10;
      activity.stopScan();
    }
  }
}
