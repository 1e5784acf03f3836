/*
 * Writes a notification descriptor after a 200 ms pause on whatever thread runs it; the result
 * comes back through the GATT callback's onDescriptorWrite.
 */
package com.zenvotec.blebluetooth.manager;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.util.Log;

//写通知描述符, off the callback thread so the discovery callback can return first
class DescriptorWriteTask implements Runnable {
    final BleBluetoothService service;
    final BluetoothGatt gatt;
    final BluetoothGattDescriptor descriptor;
    /**
     * Used only to name the characteristic in the failure log.
     */
    final BluetoothGattCharacteristic characteristic;

    DescriptorWriteTask(BleBluetoothService service, BluetoothGatt gatt, BluetoothGattDescriptor descriptor, BluetoothGattCharacteristic characteristic) {
        this.service = service;
        this.gatt = gatt;
        this.descriptor = descriptor;
        this.characteristic = characteristic;
    }

    @Override
    public void run() {
        try {
            // Only one GATT operation may be in flight; a read started during discovery may not have finished.
            Thread.sleep(200L);
        } catch (InterruptedException e) {
            // An interrupted pause is logged and the write still goes ahead.
            e.printStackTrace();
        }
        // On failure no callback comes; the setup timeout then ends the attempt.
        if (!gatt.writeDescriptor(descriptor)) {
            Log.e(BleBluetoothService.LOG_TAG, "writeDescriptor failed: " + characteristic.getUuid());
        }
    }
}
