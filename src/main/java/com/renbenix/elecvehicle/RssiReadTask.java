/*
 * TimerTask that asks the Bluetooth manager to read the remote device's RSSI each time it runs.
 */
package com.renbenix.elecvehicle;

import com.zenvotec.blebluetooth.api.YXBluetoothManager;

import java.util.TimerTask;

class RssiReadTask extends TimerTask {
    final BluetoothService owner;

    RssiReadTask(BluetoothService owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        YXBluetoothManager.readRemoteRssi();
    }
}
