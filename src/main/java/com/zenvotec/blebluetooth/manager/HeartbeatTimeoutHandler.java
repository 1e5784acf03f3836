/*
 * Timer callback that ends a connection attempt whose setup ran out of time: it stops the timer,
 * closes the GATT link through closeGatt, then reports OVERTIME to every non-null listener. The
 * result argument is ignored.
 */
package com.zenvotec.blebluetooth.manager;

import android.util.Log;

import com.zenvotec.blebluetooth.api.OnYXBTConnectListener;
import com.zenvotec.blebluetooth.api.YXBluetoothStateType;
import com.zenvotec.blebluetooth.timer.Callback;

//连接建立超时: the link came up but service discovery and notification setup did not finish
class HeartbeatTimeoutHandler implements Callback {
    final BleBluetoothService service;

    HeartbeatTimeoutHandler(BleBluetoothService service) {
        this.service = service;
    }

    @Override
    public void onResult(Object result) {
        service.heartbeatTimer.cancel();
        Log.e(BleBluetoothService.LOG_TAG, "connection setup timeout");
        service.closeGatt();
        for (int i = 0; i < service.connectListeners.size(); i++) {
            OnYXBTConnectListener listener = service.connectListeners.get(i);
            if (listener != null) {
                listener.onYXConnectionStateChange(YXBluetoothStateType.OVERTIME);
            }
        }
    }
}
