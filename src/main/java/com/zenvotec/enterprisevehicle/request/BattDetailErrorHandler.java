/*
 * Error consumer that BattDetailQuery passes to subscribe2, handing any failure of the
 * battery-detail request to the caller's callback.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class BattDetailErrorHandler implements Consumer<Throwable> {
    final BattDetailQuery owner;
    final YXProtocolCallback callback;

    BattDetailErrorHandler(BattDetailQuery owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // A null callback means the error is dropped silently.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}
