/*
 * Legacy scan callback that passes each found device and its signal strength to every non-null
 * scan listener, but only when isHeaderMatch accepts the raw advertisement.
 */
package com.zenvotec.blebluetooth.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.zenvotec.blebluetooth.api.OnYXBTScanListener;

//扫描结果 (before Lollipop: no scan filter, so the advertised service UUID is checked here)
class LeScanCallbackImpl implements BluetoothAdapter.LeScanCallback {
    final BleBluetoothService service;

    LeScanCallbackImpl(BleBluetoothService service) {
        this.service = service;
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        // Nonmatching advertisements are dropped silently.
        if (!service.isHeaderMatch(scanRecord)) {
            return;
        }
        for (int i = 0; i < service.scanListeners.size(); i++) {
            OnYXBTScanListener listener = service.scanListeners.get(i);
            if (listener != null) {
                listener.OnYXScanResult(device, rssi);
            }
        }
    }
}
