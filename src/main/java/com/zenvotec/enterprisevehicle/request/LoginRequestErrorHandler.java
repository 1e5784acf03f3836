/*
 * RxJava error consumer for the login request that passes the throwable to the caller's
 * YXProtocolCallback.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

/**
 * Forwards errors from the login call to onFailure. If the callback is null, the error is ignored.
 */
class LoginRequestErrorHandler implements Consumer<Throwable> {

    final LoginRequest outer;
    final YXProtocolCallback callback;

    LoginRequestErrorHandler(LoginRequest loginRequest, YXProtocolCallback callback) {
        outer = loginRequest;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (callback != null) {
            // The throwable goes through as received, not wrapped.
            callback.onFailure(throwable);
        }
    }
}
