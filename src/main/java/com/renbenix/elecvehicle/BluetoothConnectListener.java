/*
 * Receives connection and RSSI callbacks from the YX Bluetooth manager and writes their outcome
 * into fields of the BluetoothService it was built with. A successful connect starts the periodic
 * timer, saves the device name and address to preferences and restarts scanning. Failed connects,
 * timeouts and FAIL states clear the connecting flag and cancel the periodic timer where one
 * exists. RSSI readings feed a stability counter and, when auto unlock is on, the proximity check
 * and distance estimate.
 */
package com.renbenix.elecvehicle;

import app.util.PrefHelper;

import com.zenvotec.blebluetooth.api.OnYXBTConnectListener;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.zenvotec.blebluetooth.api.YXBluetoothStateType;

/**
 * Tracks connection results and RSSI readings for the shared BluetoothService.
 */
class BluetoothConnectListener implements OnYXBTConnectListener {

    final BluetoothService conditionTimer;

    BluetoothConnectListener(BluetoothService conditionTimer)
    {
        this.conditionTimer = conditionTimer;
    }

    @Override
    public void onYXConnectedState(YXBluetoothStateType type, String name, String address)
    {
        if(type == YXBluetoothStateType.SUCCESS)
        {
            conditionTimer.startPeriodicTimer();
            PrefHelper.putString("bt_name", name);
            PrefHelper.putString("bt_addr", address);
            conditionTimer.connecting = false;
            YXBluetoothManager.startScanDevice();
        } else
        {
            conditionTimer.connecting = false;
            // A failed connect posts the rescan to mainHandler, so the timer cancel and the new
            // scan run on that handler's thread rather than inside this callback.
            conditionTimer.mainHandler.post(new RescanTask(this));
        }
    }

    @Override
    public void onYXConnectionStateChange(YXBluetoothStateType type)
    {
        if(type == YXBluetoothStateType.OVERTIME)
        {
            conditionTimer.connecting = false;
            conditionTimer.connectionState = 0;
            if(conditionTimer.periodicTimer != null)
                conditionTimer.periodicTimer.cancel();
            YXBluetoothManager.startScanDevice();
        } else
            if(type == YXBluetoothStateType.FAIL)
            {
                conditionTimer.connectionState = 0;
                if(conditionTimer.periodicTimer != null)
                    conditionTimer.periodicTimer.cancel();
                conditionTimer.connecting = false;
                YXBluetoothManager.startScanDevice();
            } else
            {
                // Any state other than OVERTIME or FAIL only resets connectionState, leaving the
                // connecting flag and the periodic timer as they are.
                conditionTimer.connectionState = 0;
            }
    }

    private static final int MAX_RSSI_THRESHOLD = 85;

    private static final String BT_AUTO_UNLOCK_KEY = "auto_unlock";

    @Override
    public void onYXReadRemoteRssi(int rssi)
    {
        // Readings are compared as magnitudes: -90 gives 90 > 85 and resets the count, while -70
        // gives 70 and adds one, so RssiCheckTask's minimum of 3 needs three in-range reads in a
        // row.
        if(Math.abs(rssi) > MAX_RSSI_THRESHOLD) {
            conditionTimer.signalStableCount = 0;
        } else {
            conditionTimer.signalStableCount += 1;
        }

        // The counter updates even with auto unlock off; only the proximity check and the distance
        // update depend on the preference.
        if(!PrefHelper.getBoolean(BT_AUTO_UNLOCK_KEY))
            return;
        if(conditionTimer.periodicTimer != null)
            conditionTimer.checkProximity(rssi);
        conditionTimer.distance = YXBluetoothManager.getDistance(rssi);
    }
}
