/*
 * Countdown-dialog callback for the device list screen: on finish it resets the scan timer to 10
 * seconds, starts a scan and relabels the right button as a stop control.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.annotation.SuppressLint;

import com.yx.framework.views.CountdownDialog;

class BLEBluetoothScanCountdownCallback implements CountdownDialog.Callback {
  final BLEBluetoothListActivity activity;

  BLEBluetoothScanCountdownCallback(BLEBluetoothListActivity activity) {
    this.activity = activity;
  }

  @SuppressLint("SetTextI18n") @Override
  public void onfinish() {
    activity.remainingSeconds = 10;
    activity.startScan();
    // Runs after the reset, so the label reads "(10秒)停止扫描". onCancel leaves the scan state
    // untouched.
    activity.mButtonRight.setText("(" + activity.remainingSeconds + "秒)停止扫描");
  }

  @Override
  public void onCancel() {

  }
}
