/*
 * Scan callback for API 21 and later, where ScanCallback exists: each result's device and signal
 * strength go straight to every non-null scan listener, and a failed scan is logged and clears the
 * service's scanning flag.
 */
package com.zenvotec.blebluetooth.manager;

import android.annotation.TargetApi;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Build;
import android.util.Log;

import com.zenvotec.blebluetooth.api.OnYXBTScanListener;

//扫描结果 (Lollipop and later; the scan filter has already matched the service UUID)
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class ScanCallbackImpl extends ScanCallback {
    final BleBluetoothService service;

    ScanCallbackImpl(BleBluetoothService service) {
        this.service = service;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        for (int i = 0; i < service.scanListeners.size(); i++) {
            OnYXBTScanListener listener = service.scanListeners.get(i);
            if (listener != null) {
                listener.OnYXScanResult(result.getDevice(), result.getRssi());
            }
        }
    }

    @Override
    public void onScanFailed(int errorCode) {
        Log.e(BleBluetoothService.LOG_TAG, "scan failed: " + errorCode);
        // Only the flag changes; scan listeners are not told of the failure.
        service.scanning = false;
    }
}
