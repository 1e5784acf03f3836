/*
 * Confirm callback for the Bluetooth dialog that launches the system enable-Bluetooth request.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.yx.framework.views.MessageDialog;

/**
 * 蓝牙未打开，弹框确认后请求开启蓝牙
 */
class BindVehicleBluetoothEnableListener implements MessageDialog.ConfirmCallback {
    final BindVehicleBluetoothCheckListener owner;

    BindVehicleBluetoothEnableListener(BindVehicleBluetoothCheckListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick() {
        //开启蓝牙 弹框
        Intent enabler = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // Request code 1 tags this request, so the activity's onActivityResult can tell the user's
        // answer apart; the activity is reached through owner.holder.
        owner.holder.activity.startActivityForResult(enabler, 1);
    }
}
