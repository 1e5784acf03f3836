/*
 * Error consumer for the vehicle-detail stream. It passes the Throwable to the caller's onFailure
 * on the main thread; when the callback is null the failure goes unreported.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class VehicleDetailErrorHandler implements Consumer<Throwable> {
    final VehicleDetailRequest outer;
    final YXProtocolCallback callback;

    VehicleDetailErrorHandler(VehicleDetailRequest vehicleDetailRequest, YXProtocolCallback callback) {
        outer = vehicleDetailRequest;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}
