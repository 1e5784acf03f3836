/*
 * Receives connection results for a peripheral and clears the service's connect flag in every
 * outcome except a successful state change, which does nothing. A successful connect restarts the
 * BLE manager directly. A failed connect posts a DisconnectTask to the service's handler, which
 * closes the GATT link before restarting. A non-success state change restarts at once. RSSI
 * reports are ignored.
 */
package com.zenvotec.blebluetooth.manager;

import android.util.Log;

import com.zenvotec.blebluetooth.api.OnYXBTConnectListener;
import com.zenvotec.blebluetooth.api.YXBluetoothStateType;

//连接外设返回结果
class ConnectListener implements OnYXBTConnectListener {
    final BLEScanService service;

    ConnectListener(BLEScanService service) {
        this.service = service;
    }

    @Override
    public void onYXConnectedState(YXBluetoothStateType stateType, String first, String second)
    {
        if (stateType == YXBluetoothStateType.SUCCESS) {
            service.connectRequested = false;
            BLEScanService.startBleManager();
        }
        else
        {
            service.connectRequested = false;
            service.mainHandler.post(new DisconnectTask(this));
        }
    }

    @Override
    public void onYXConnectionStateChange(YXBluetoothStateType stateType)
    {
        if (stateType != YXBluetoothStateType.SUCCESS)
        {
            Log.e("BleScanService", "bluetoothReleaseResource 1");
            service.connectRequested = false;
            BLEScanService.startBleManager();
        }
    }

    @Override
    public void onYXReadRemoteRssi(int rssi) {}
}
