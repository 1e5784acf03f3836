/*
 * Error side of BattMileRequest.queryBattMile: passes any throwable from the getBattMile stream to
 * the callback's onFailure.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class BattMileFailureCallback implements Consumer<Throwable> {
    final BattMileRequest owner;
    final YXProtocolCallback callback;

    BattMileFailureCallback(BattMileRequest owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // A null callback drops the error instead of rethrowing it.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}
