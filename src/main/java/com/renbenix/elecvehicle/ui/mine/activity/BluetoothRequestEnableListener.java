/*
 * Confirm action of the Bluetooth dialog on the bind-start screen. It launches the system request
 * to enable Bluetooth and waits for a result.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.yx.framework.views.MessageDialog;

class BluetoothRequestEnableListener implements MessageDialog.ConfirmCallback {
  final BindVehicleStartBluetoothListener parent;

  BluetoothRequestEnableListener(BindVehicleStartBluetoothListener parent) {
    this.parent = parent;
  }

  @Override
  public void onClick() {
    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
    // Request code 1 is what the activity's result handler has to match to recognise this reply.
    parent.activity.startActivityForResult(enableBtIntent, 1);
  }
}
