/*
 * Failure consumer that VehGuardApi.setGuardSensor gives to subscribe2; the Throwable goes
 * unchanged to the caller's onFailure.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class VehGuardErrorHandler implements Consumer<Throwable> {
    final VehGuardApi api;
    final YXProtocolCallback callback;

    VehGuardErrorHandler(VehGuardApi api, YXProtocolCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // With no callback the failure is dropped silently.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}
