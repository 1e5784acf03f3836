/*
 * Forwards a throwable from an RxJava stream to the caller's onFailure, holding the callback and
 * its UserInfoApi owner in final fields.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class AckFailureHandlerThree implements Consumer<Throwable> {
    final UserInfoApi owner;
    final YXProtocolCallback callback;

    AckFailureHandlerThree(UserInfoApi owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // When no callback was given, the error is dropped instead of rethrown.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}
