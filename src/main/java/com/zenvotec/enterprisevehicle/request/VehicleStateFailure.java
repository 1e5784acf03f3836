/*
 * Error consumer for VehicleStateRequest.setVehicleState; the Throwable is handed to
 * callback.onFailure, and if the callback is null the failure is dropped with no other effect.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class VehicleStateFailure implements Consumer<Throwable> {
    final VehicleStateRequest request;
    final YXProtocolCallback callback;

    VehicleStateFailure(VehicleStateRequest request, YXProtocolCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (null != callback) {
            callback.onFailure(throwable);
        }
    }
}
