/*
 * Client-side connection setup: link-up starts the setup timer and service discovery, discovery
 * leads to enabling notifications, and the descriptor-write result ends setup as connected or
 * failed; a drop at any time marks the service disconnected. Every callback is reposted to the
 * main thread, so BleBluetoothService's fields and listener lists are touched from one thread.
 * Notifications go to receiveData, RSSI readings to the listeners.
 */
package com.zenvotec.blebluetooth.manager;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zenvotec.blebluetooth.api.OnYXBTConnectListener;
import com.zenvotec.blebluetooth.api.YXBluetoothStateType;

/**
 * GATT客户端回调. Each event is handed to the main thread, where the timers and writeData run.
 */
class GattCallbackImpl extends BluetoothGattCallback {
    /** Time allowed from link-up until notifications are enabled. */
    static final int SETUP_TIMEOUT_MS = 5000;
    final BleBluetoothService service;
    /**
     * Main-looper handler; BluetoothGatt calls these methods on a binder thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    GattCallbackImpl(BleBluetoothService service) {
        this.service = service;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        // States other than connected and disconnected are ignored.
        handler.post(() -> {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                Log.v(BleBluetoothService.LOG_TAG, "gatt connected");
                // heartbeatTimer serves as the setup deadline; unless a descriptor write or a drop
                // cancels it within 5 s, its timeout fires.
                service.heartbeatTimer.start(SETUP_TIMEOUT_MS);
                // SUCCESS here only means the link is up; the setup result comes later through
                // onYXConnectedState.
                notifyStateChange(YXBluetoothStateType.SUCCESS);
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                Log.v(BleBluetoothService.LOG_TAG, "gatt disconnected, status " + status);
                // Cleared before listeners hear FAIL, so they see the service as disconnected.
                service.connected = false;
                service.heartbeatTimer.cancel();
                notifyStateChange(YXBluetoothStateType.FAIL);
            }
        });
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        handler.post(() -> {
            if (status == BluetoothGatt.GATT_SUCCESS && service.gatt != null) {
                service.discoverCharacteristics();
                // True means a descriptor write is under way, so setup waits for onDescriptorWrite
                // with the timer still running.
                if (service.notifyCharUuid != null && service.enableNotification(gatt, service.notifyServiceUuid, service.notifyCharUuid)) {
                    return;
                }
            }
            // Failed discovery, a null gatt, no notify characteristic or a refused
            // enableNotification all end setup as FAIL at once.
            service.heartbeatTimer.cancel();
            notifyConnected(YXBluetoothStateType.FAIL, gatt.getDevice());
        });
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        handler.post(() -> {
            // Stopped whatever the status, so a failed write is reported here rather than as a
            // timeout.
            service.heartbeatTimer.cancel();
            if (status == BluetoothGatt.GATT_SUCCESS) {
                service.connected = true;
                notifyConnected(YXBluetoothStateType.SUCCESS, gatt.getDevice());
            } else {
                notifyConnected(YXBluetoothStateType.FAIL, gatt.getDevice());
            }
        });
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // Copied before posting so the task keeps this notification's bytes even if the
        // characteristic's value changes first.
        byte[] value = characteristic.getValue().clone();
        handler.post(() -> service.receiveData(value));
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        // Failed readings are dropped without telling listeners.
        if (status != BluetoothGatt.GATT_SUCCESS) {
            return;
        }
        handler.post(() -> {
            for (int i = 0; i < service.connectListeners.size(); i++) {
                OnYXBTConnectListener listener = service.connectListeners.get(i);
                if (listener != null) {
                    listener.onYXReadRemoteRssi(rssi);
                }
            }
        });
    }

    private void notifyStateChange(YXBluetoothStateType stateType) {
        for (int i = 0; i < service.connectListeners.size(); i++) {
            OnYXBTConnectListener listener = service.connectListeners.get(i);
            if (listener != null) {
                listener.onYXConnectionStateChange(stateType);
            }
        }
    }

    // The listeners take the device name, then its address.
    private void notifyConnected(YXBluetoothStateType stateType, BluetoothDevice device) {
        for (int i = 0; i < service.connectListeners.size(); i++) {
            OnYXBTConnectListener listener = service.connectListeners.get(i);
            if (listener != null) {
                listener.onYXConnectedState(stateType, device.getName(), device.getAddress());
            }
        }
    }
}
