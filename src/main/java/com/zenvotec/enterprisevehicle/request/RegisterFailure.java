/*
 * Error consumer for RegisterRequest.register; the Throwable from the registration call is passed
 * to callback.onFailure, and it is silently dropped when the callback is null.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class RegisterFailure implements Consumer<Throwable> {
    final RegisterRequest request;
    final YXProtocolCallback callback;

    RegisterFailure(RegisterRequest request, YXProtocolCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (null != callback) {
            callback.onFailure(throwable);
        }
    }
}
