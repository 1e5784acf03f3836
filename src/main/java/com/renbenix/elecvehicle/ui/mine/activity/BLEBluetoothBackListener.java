/*
 * Back-button handler for the Bluetooth device list screen: any click finishes
 * BLEBluetoothListActivity, with no checks or cleanup of its own.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

class BLEBluetoothBackListener extends ClickListener {
  final BLEBluetoothListActivity activity;

  BLEBluetoothBackListener(BLEBluetoothListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
