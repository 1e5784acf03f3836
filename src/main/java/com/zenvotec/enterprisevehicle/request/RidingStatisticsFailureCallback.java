/*
 * Error side of RidingStatisticsRequest.queryRidingStatistics: each throwable from the
 * getRidingStatistics stream is passed to onFailure on the callback.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class RidingStatisticsFailureCallback implements Consumer<Throwable> {
    final RidingStatisticsRequest owner;
    final YXProtocolCallback callback;

    RidingStatisticsFailureCallback(RidingStatisticsRequest owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // When no callback was given, the error is dropped.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}
