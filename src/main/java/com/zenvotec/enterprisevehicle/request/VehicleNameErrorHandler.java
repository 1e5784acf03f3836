/*
 * Error consumer for the vehicle-name stream. It forwards the Throwable to the caller's onFailure
 * on the main thread, and drops it when no callback was supplied.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class VehicleNameErrorHandler implements Consumer<Throwable> {
    final VehicleNameRequest outer;
    final YXProtocolCallback callback;

    VehicleNameErrorHandler(VehicleNameRequest vehicleNameRequest, YXProtocolCallback callback) {
        outer = vehicleNameRequest;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}
