/*
 * Delivers an RxJava error to the stored YXProtocolCallback via onFailure; the callback and a
 * UserInfoApi owner are set once at construction.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class AckFailureHandlerTwo implements Consumer<Throwable> {
    final UserInfoApi owner;
    final YXProtocolCallback callback;

    AckFailureHandlerTwo(UserInfoApi owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // A null callback makes the error vanish rather than propagate.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}
