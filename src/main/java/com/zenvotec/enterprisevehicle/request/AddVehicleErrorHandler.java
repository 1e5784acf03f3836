/*
 * RxJava error consumer for an add-vehicle request: the Throwable from the stream is handed
 * unchanged to the caller's YXProtocolCallback.onFailure.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class AddVehicleErrorHandler implements Consumer<Throwable> {

    final AddVehicleRequest api;
    final YXProtocolCallback callback;

    AddVehicleErrorHandler(AddVehicleRequest api, YXProtocolCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {

        // A null callback means the caller wants no result, so the error is silently dropped.
        if (callback != null)
        {
            callback.onFailure(throwable);
        }
    }
}
