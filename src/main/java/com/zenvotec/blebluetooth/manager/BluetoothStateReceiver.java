/*
 * Reacts to the Bluetooth adapter's state-change broadcast by driving the scan service. It stops
 * scanning when the adapter reports off, clears the service's connect flag while the adapter turns
 * on, and restarts the BLE manager once it is on; other states are only logged.
 */
package com.zenvotec.blebluetooth.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.util.Objects;

//蓝牙状态更改广播
class BluetoothStateReceiver extends BroadcastReceiver {
    final BLEScanService service;

    BluetoothStateReceiver(BLEScanService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            // requireNonNull makes a broadcast without an action throw here instead of silently
            // matching nothing.
            String action = Objects.requireNonNull(intent.getAction());
            if (action.equals("android.bluetooth.adapter.action.STATE_CHANGED"))
            {
                Log.e("BLEScanService", "ACTION_STATE_CHANGED");
                // The extra carries the standard adapter states (10 off, 11 turning on, 12 on, 13
                // turning off); a missing extra reads as 0 and falls into default.
                switch (intent.getIntExtra("android.bluetooth.adapter.extra.STATE", 0))
                {
                    default:
                        break;
                    case 10:
                        Log.e("BLEScanService", "STATE_OFF");
                        BleBluetoothService.getInstance().stopScan2();
                        break;
                    case 11:
                        service.connectRequested = false;
                        Log.e("BLEScanService", "STATE_TURNING_ON");
                        break;
                    case 13:
                        Log.e("BLEScanService", "STATE_TURNING_OFF");
                        break;
                    case 12:
                        Log.e("BLEScanService", "STATE_ON");
                        BLEScanService.startBleManager();
                        break;
                }
            }
        }
    }
}
