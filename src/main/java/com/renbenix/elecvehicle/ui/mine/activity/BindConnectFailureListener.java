/*
 * Runs when a Bluetooth connection attempt fails during vehicle binding: it cancels the activity's
 * connection timeout timer when that field is set, releases Bluetooth resources, then reports a
 * fixed failure message through onBindFailed.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import app.timer.Callback;

import com.zenvotec.blebluetooth.api.YXBluetoothManager;

    class BindConnectFailureListener implements Callback {

        final BindVehicleStartActivity activity;

        BindConnectFailureListener(BindVehicleStartActivity bindVehicleStartActivity) {
            activity = bindVehicleStartActivity;
        }

        @Override
        public void onFire(Object o) {
            if (null != activity.connectTimeoutTimer) {
                activity.connectTimeoutTimer.cancel();
            }
            YXBluetoothManager.bluetoothReleaseResource();
            activity.onBindFailed("蓝牙连接失败");
        }
    }
