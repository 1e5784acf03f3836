/*
 * Handles Bluetooth connection events while a vehicle is being bound. Any failed state restarts
 * scanning and shows a connection-failed dialog on the UI thread. A successful connection moves
 * progress to 60, removes the activity's connect listener and saves the device address under
 * "bt_addr". It then resumes scanning and schedules a five-second DelayedAction whose
 * BindResultCallback sends the pairing protocol.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import app.timer.DelayedAction;
import app.util.PrefHelper;

import com.zenvotec.blebluetooth.api.OnYXBTConnectListener;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.zenvotec.blebluetooth.api.YXBluetoothStateType;

class BindVehicleConnectListener implements OnYXBTConnectListener {
    final BindVehicleActivity activity;

    BindVehicleConnectListener(BindVehicleActivity act) {
        activity = act;
    }

    @Override
    public void onYXReadRemoteRssi(int rssi) {
    }

    @Override
    public void onYXConnectionStateChange(YXBluetoothStateType state) {
        activity.runOnUiThread(() -> {
            if (state != YXBluetoothStateType.SUCCESS) {
                YXBluetoothManager.startScanDevice();
                activity.showErrorDialog("蓝牙连接失败");
            }
        });
    }

    @Override
    public void onYXConnectedState(YXBluetoothStateType state, String name, String address) {
        if (state == YXBluetoothStateType.SUCCESS) {
            activity.runOnUiThread(() -> {
                activity.updateProgress(60);
                // Removing the listener first keeps later connect events from running this success
                // path again and scheduling a second timer.
                YXBluetoothManager.removeConnectListener(activity.connectListener);
                PrefHelper.putString("bt_addr", address);
                YXBluetoothManager.startScanDevice();
                activity.loadingDialog = new DelayedAction(new BindResultCallback(this));
                activity.loadingDialog.schedule(5000);
            });
        } else {
            YXBluetoothManager.startScanDevice();
            activity.runOnUiThread(() -> activity.showErrorDialog("蓝牙连接失败"));
        }
    }
}
