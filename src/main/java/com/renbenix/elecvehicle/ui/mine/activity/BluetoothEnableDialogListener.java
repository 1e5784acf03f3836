/*
 * Confirm handler for the Bluetooth prompt: it starts the system request to turn on Bluetooth from
 * the listener's activity, with request code 1, so the user's answer returns to that activity's
 * onActivityResult.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.yx.framework.views.MessageDialog;

class BluetoothEnableDialogListener implements MessageDialog.ConfirmCallback {
    final BindVehicleBluetoothCheckClickListener listener;

    BluetoothEnableDialogListener(BindVehicleBluetoothCheckClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick() {
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        listener.activity.startActivityForResult(intent, 1);
    }
}
