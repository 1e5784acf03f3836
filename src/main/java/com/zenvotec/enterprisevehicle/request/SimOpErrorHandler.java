/*
 * Error consumer that SmsSender passes to subscribe2, forwarding a failed SIM operation request to
 * the caller's onFailure.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class SimOpErrorHandler implements Consumer<Throwable> {
    final SmsSender owner;
    final YXProtocolCallback callback;

    SimOpErrorHandler(SmsSender owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // A null callback drops the error.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}
