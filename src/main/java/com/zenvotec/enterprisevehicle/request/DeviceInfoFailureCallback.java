/*
 * Error side of DeviceInfoRequest.queryDeviceInfo: any throwable from the getDeviceInfo stream
 * goes to the callback's onFailure.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class DeviceInfoFailureCallback implements Consumer<Throwable> {
    final DeviceInfoRequest owner;
    final YXProtocolCallback callback;

    DeviceInfoFailureCallback(DeviceInfoRequest owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // With no callback the error is dropped, not rethrown.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}
