/*
 * Error consumer for the subscribe stream. It forwards the Throwable to the caller's onFailure on
 * the main thread, or ignores it when no callback was given.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class SubscribeErrorHandler implements Consumer<Throwable> {
    final SubscribeRequest outer;
    final YXProtocolCallback callback;

    SubscribeErrorHandler(SubscribeRequest subscribeRequest, YXProtocolCallback callback) {
        outer = subscribeRequest;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable t) throws Exception {
        if (callback != null) {
            callback.onFailure(t);
        }
    }
}
