/*
 * Error consumer for a BindVehicleRequest stream; any Throwable it receives goes unchanged to the
 * caller's YXProtocolCallback.onFailure.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class CommonAckErrorHandler implements Consumer<Throwable> {
    final BindVehicleRequest api;
    final YXProtocolCallback callback;

    CommonAckErrorHandler(BindVehicleRequest api, YXProtocolCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // Skipped when no callback was supplied, so the failure is then lost without a trace.
        if (callback != null)
        {
            callback.onFailure(throwable);
        }
    }
}
