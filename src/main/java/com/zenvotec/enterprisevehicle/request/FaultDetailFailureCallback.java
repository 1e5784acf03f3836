/*
 * Error path for FaultDetailApi requests: passes each throwable from the RxJava stream to the
 * stored callback's onFailure.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class FaultDetailFailureCallback implements Consumer<Throwable> {
    final FaultDetailApi owner;
    final YXProtocolCallback callback;

    FaultDetailFailureCallback(FaultDetailApi owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // A null callback drops the error rather than rethrowing it.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}
