/*
 * Failure side of the vehicle-delete request. RxJava calls accept with the error that ends the
 * call, such as a timeout or an HTTP error status, and it goes to the caller's onFailure unless
 * the callback is null.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class DelVehicleErrorConsumer implements Consumer<Throwable> {

    final DelVehicleRepository owner;
    final YXProtocolCallback callback;

    DelVehicleErrorConsumer(DelVehicleRepository owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}
