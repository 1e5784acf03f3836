/*
 * Error consumer for the bind-status stream. It forwards any network or parsing failure to the
 * caller's onFailure on the main thread; with a null callback the error is dropped.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class BindStatusErrorHandler implements Consumer<Throwable> {
    final BindStatusRequest outer;
    final YXProtocolCallback callback;

    BindStatusErrorHandler(BindStatusRequest loginRequest, YXProtocolCallback callback) {
        outer = loginRequest;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable t) throws Exception {
        if (callback != null) {
            callback.onFailure(t);
        }
    }
}
