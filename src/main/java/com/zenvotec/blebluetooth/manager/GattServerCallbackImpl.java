/*
 * Callback for the phone's own GATT server: link changes are only logged, and each write request
 * is acknowledged when asked, then its bytes go to receiveData on the main thread.
 */
package com.zenvotec.blebluetooth.manager;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServerCallback;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * 服务端回调: frames the controller writes into the phone's characteristic take the same path as
 * its notifications.
 */
class GattServerCallbackImpl extends BluetoothGattServerCallback {
    final BleBluetoothService service;
    private final Handler handler = new Handler(Looper.getMainLooper());

    GattServerCallbackImpl(BleBluetoothService service) {
        this.service = service;
    }

    @Override
    public void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
        Log.v(BleBluetoothService.LOG_TAG, "gatt server: " + device.getAddress() + " state " + newState);
    }

    @Override
    public void onCharacteristicWriteRequest(BluetoothDevice device, int requestId, BluetoothGattCharacteristic characteristic,
                                             boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
        if (responseNeeded && service.gattServer != null) {
            // Writes without response, or a null gattServer, skip the acknowledgement; it echoes
            // the offset and value with success.
            service.gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, value);
        }
        // Copied so the posted task holds its own bytes.
        byte[] data = value.clone();
        handler.post(() -> service.receiveData(data));
    }
}
