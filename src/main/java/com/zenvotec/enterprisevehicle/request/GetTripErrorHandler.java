/*
 * Error consumer that TripApi.getTrip passes to subscribe2; a failed trip request reaches the
 * caller through YXProtocolCallback.onFailure.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class GetTripErrorHandler implements Consumer<Throwable> {
    final TripApi api;   //所属的TripApi
    final YXProtocolCallback callback;

    GetTripErrorHandler(TripApi api, YXProtocolCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable e) throws Exception {
        // Without a callback the error is ignored and not rethrown.
        if (callback != null) {
            callback.onFailure(e);
        }
    }
}
