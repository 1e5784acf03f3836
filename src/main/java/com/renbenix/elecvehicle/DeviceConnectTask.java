/*
 * Runs on the main handler. It marks the owning BluetoothService as connecting, then starts
 * connecting to the scanned address and discovering its services.
 */
package com.renbenix.elecvehicle;

import android.bluetooth.BluetoothDevice;

import com.zenvotec.blebluetooth.api.YXBluetoothManager;

class DeviceConnectTask implements Runnable {
    final BluetoothScanListener scanner;
    final BluetoothDevice device;

    DeviceConnectTask(BluetoothScanListener scanner, BluetoothDevice device) {
        this.scanner = scanner;
        this.device = device;
    }

    @Override
    public void run() {
        scanner.owner.connecting = true;
        YXBluetoothManager.startConnectAndFindService(device.getAddress());
    }
}
