/*
 * Failure handler for the password-reset request. ResetPasswordRepository pairs it with
 * OperationSuccess, and accept forwards any error from the call to the caller's onFailure unless
 * the callback is null.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class ResetPasswordErrorConsumer implements Consumer<Throwable> {

    final ResetPasswordRepository owner;
    final YXProtocolCallback callback;

    ResetPasswordErrorConsumer(ResetPasswordRepository owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}
