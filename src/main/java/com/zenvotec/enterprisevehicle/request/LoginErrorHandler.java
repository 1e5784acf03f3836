/*
 * Error consumer for PersonInfoQuery's token-refresh request. It passes the throwable to the
 * callback, which in fetchPersonInfo is a RefreshLoginCallback that falls back to requesting
 * personal info.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class LoginErrorHandler implements Consumer<Throwable> {
    final PersonInfoQuery owner;
    final YXProtocolCallback callback;

    LoginErrorHandler(PersonInfoQuery owner, YXProtocolCallback callback) {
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
