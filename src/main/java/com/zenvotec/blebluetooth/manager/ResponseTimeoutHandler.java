/*
 * Timer callback that ignores its result and hands the expiry to
 * BleBluetoothService.handleTimeout.
 */
package com.zenvotec.blebluetooth.manager;

import com.zenvotec.blebluetooth.timer.Callback;

//应答超时
class ResponseTimeoutHandler implements Callback {
    final BleBluetoothService service;

    ResponseTimeoutHandler(BleBluetoothService service) {
        this.service = service;
    }

    @Override
    public void onResult(Object result) {
        service.handleTimeout();
    }
}
