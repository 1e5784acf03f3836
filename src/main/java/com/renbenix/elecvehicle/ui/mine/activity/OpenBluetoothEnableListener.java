/*
 * Confirm callback for the Bluetooth prompt that asks the system to enable Bluetooth for
 * OpenBluetoothActivity.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.yx.framework.views.MessageDialog;

/**
 * 蓝牙未打开提示 跳转开启蓝牙监听
 */
class OpenBluetoothEnableListener implements MessageDialog.ConfirmCallback {
    final OpenBluetoothActivity activity;

    OpenBluetoothEnableListener(OpenBluetoothActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        Intent enabler = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // Request code 1 lets the activity's onActivityResult match the system dialog's answer.
        activity.startActivityForResult(enabler, 1);
    }
}
