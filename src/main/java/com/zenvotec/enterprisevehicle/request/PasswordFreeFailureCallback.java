/*
 * Error side of PasswordFreeRequest.updatePasswordFree: throwables from the setIsWithoutPassword
 * stream reach the callback's onFailure.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class PasswordFreeFailureCallback implements Consumer<Throwable> {
    final PasswordFreeRequest owner;
    final YXProtocolCallback callback;

    PasswordFreeFailureCallback(PasswordFreeRequest owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // A null callback makes the error disappear instead of propagating.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}
