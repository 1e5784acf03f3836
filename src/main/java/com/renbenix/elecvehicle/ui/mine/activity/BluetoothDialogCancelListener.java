/*
 * Cancel action of the Bluetooth dialog raised by BindVehicleBluetoothCheckListener. It follows
 * parent, then holder, then activity, and finishes the bind activity.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.yx.framework.views.MessageDialog;

class BluetoothDialogCancelListener implements MessageDialog.CancelCallback {
  final BindVehicleBluetoothCheckListener parent;

  BluetoothDialogCancelListener(BindVehicleBluetoothCheckListener parent) {
    this.parent = parent;
  }

  @Override
  public void onClick() {
    parent.holder.activity.finish();
  }
}
