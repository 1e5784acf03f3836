/*
 * Cancel action of the Bluetooth dialog from BindVehicleStartBluetoothListener. Declining to turn
 * Bluetooth on finishes the bind activity.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.yx.framework.views.MessageDialog;

class BluetoothDialogDismissListener implements MessageDialog.CancelCallback {
  final BindVehicleStartBluetoothListener parent;

  BluetoothDialogDismissListener(BindVehicleStartBluetoothListener parent) {
    this.parent = parent;
  }

  @Override
  public void onClick() {
    parent.activity.finish();
  }
}
