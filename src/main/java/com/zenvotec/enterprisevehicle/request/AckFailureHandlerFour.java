/*
 * Hands an RxJava error to the caller's YXProtocolCallback through onFailure, keeping that
 * callback and a UserInfoApi owner as fixed fields.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class AckFailureHandlerFour implements Consumer<Throwable> {
    final UserInfoApi owner;
    final YXProtocolCallback callback;

    AckFailureHandlerFour(UserInfoApi owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // With a null callback the throwable is dropped, not rethrown.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}
