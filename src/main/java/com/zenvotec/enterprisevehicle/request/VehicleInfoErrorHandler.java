/*
 * Error consumer that AppUserVehiclesQuery passes to subscribe2, routing a failed vehicle-list
 * request to the caller's onFailure.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class VehicleInfoErrorHandler implements Consumer<Throwable> {
    final AppUserVehiclesQuery owner;
    final YXProtocolCallback callback;

    VehicleInfoErrorHandler(AppUserVehiclesQuery owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // A null callback means the failure goes nowhere.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}
