/*
 * Runnable posted after a failed connect that drops the GATT connection first and then restarts
 * the BLE manager, in that order.
 */
package com.zenvotec.blebluetooth.manager;

import com.zenvotec.blebluetooth.api.YXBluetoothManager;

class DisconnectTask implements Runnable {
    final ConnectListener owner;

    DisconnectTask(ConnectListener owner) {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        YXBluetoothManager.disconnectBluetoothGatt();
        BLEScanService.startBleManager();
    }
}
