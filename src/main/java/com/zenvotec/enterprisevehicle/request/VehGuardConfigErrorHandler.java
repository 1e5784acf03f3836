/*
 * Error consumer for a VehGuardConfigRequest stream; it passes the Throwable unchanged to the
 * caller's YXProtocolCallback.onFailure.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class VehGuardConfigErrorHandler implements Consumer<Throwable> {
    final VehGuardConfigRequest api;
    final YXProtocolCallback callback;

    VehGuardConfigErrorHandler(VehGuardConfigRequest api, YXProtocolCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // When no callback was given the error is silently dropped.
        if (callback != null)
        {
            callback.onFailure(throwable);
        }
    }
}
