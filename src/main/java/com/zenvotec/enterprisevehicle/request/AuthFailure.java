/*
 * Error half of the handler pair that VehicleAuthRequest.authorizeVehicle passes to subscribe2: an
 * RxJava Consumer that hands any Throwable to the caller's callback.onFailure, and drops it when
 * the callback is null.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class AuthFailure implements Consumer<Throwable> {
    final VehicleAuthRequest request;
    final YXProtocolCallback callback;

    AuthFailure(VehicleAuthRequest request, YXProtocolCallback callback) {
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
