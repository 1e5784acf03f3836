/*
 * Receives an RxJava error and forwards it to the stored YXProtocolCallback's onFailure, alongside
 * a fixed UserInfoApi owner reference.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class AckFailureHandlerOne implements Consumer<Throwable> {
    final UserInfoApi owner;
    final YXProtocolCallback callback;

    AckFailureHandlerOne(UserInfoApi owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // A null callback means the throwable is silently dropped here.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}
