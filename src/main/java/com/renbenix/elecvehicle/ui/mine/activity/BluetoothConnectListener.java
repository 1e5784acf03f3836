/*
 * SDK connect callback for the bind flow of BindVehicleStartActivity. Only the connected-state
 * event is acted on: it switches to the UI thread and stops the connect timeout. On success it
 * records the address and schedules BindConnectSuccessListener; any other result ends the bind
 * through onBindFailed.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import app.timer.DelayedAction;
import app.util.PrefHelper;

import com.zenvotec.blebluetooth.api.OnYXBTConnectListener;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.zenvotec.blebluetooth.api.YXBluetoothStateType;

/**
 * Connection result while binding in BindVehicleStartActivity: once connected, the pair request
 * goes out a second later (BindConnectSuccessListener).
 */
class BluetoothConnectListener implements OnYXBTConnectListener {
    final BindVehicleStartActivity activity;

    BluetoothConnectListener(BindVehicleStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onYXReadRemoteRssi(int rssi) {
    }

    @Override
    public void onYXConnectionStateChange(YXBluetoothStateType state) {
    }

    @Override
    public void onYXConnectedState(YXBluetoothStateType state, String name, String address) {
        // Moves the work to the UI thread because it touches the activity's dialog and timers.
        activity.runOnUiThread(() -> {
            if (activity.connectTimeoutTimer != null) {
                // Cancelled on success and failure alike, so the timeout cannot report a failure
                // after this answer.
                activity.connectTimeoutTimer.cancel();
            }
            if (state == YXBluetoothStateType.SUCCESS) {
                activity.updateDialogProgress(50);
                // The activity's connect listener is removed so later connection events do not
                // start this step again.
                YXBluetoothManager.removeConnectListener(activity.connectListener);
                PrefHelper.putString("bt_addr", address);
                // Inside the lambda, this is the BluetoothConnectListener, not the activity; the
                // timer is kept in the activity's spareTimer field.
                activity.spareTimer = new DelayedAction(new BindConnectSuccessListener(this));
                activity.spareTimer.schedule(1000);
            } else {
                activity.onBindFailed("蓝牙连接失败");
            }
        });
    }
}
