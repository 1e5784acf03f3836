/*
 * Cancel callback for the enable-Bluetooth dialog: declining closes the bind-vehicle activity that
 * the owning check listener holds.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.yx.framework.views.MessageDialog;

/**
 * 蓝牙未打开，弹框取消点击回调
 */
class BindVehicleBluetoothDialogCancelListener implements MessageDialog.CancelCallback {
    final BindVehicleBluetoothCheckClickListener owner;

    BindVehicleBluetoothDialogCancelListener(BindVehicleBluetoothCheckClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick() {
        // The activity is reached through owner rather than stored directly.
        owner.activity.finish();
    }
}
