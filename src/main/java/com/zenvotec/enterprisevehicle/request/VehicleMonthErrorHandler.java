/*
 * Error consumer that MonthBadDrivingQuery passes to subscribe2, forwarding a failed monthly
 * bad-driving request to the caller's onFailure.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class VehicleMonthErrorHandler implements Consumer<Throwable> {
    final MonthBadDrivingQuery owner;
    final YXProtocolCallback callback;

    VehicleMonthErrorHandler(MonthBadDrivingQuery owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }


    @Override
    public void accept(Throwable throwable) throws Exception {
        // A null callback drops the throwable.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}
