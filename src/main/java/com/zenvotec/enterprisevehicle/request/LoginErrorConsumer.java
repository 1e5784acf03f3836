/*
 * Failure side of LoginService.login. Any error reaching accept is forwarded unchanged to
 * onFailure, and unlike the success path no session data is written.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;

import io.reactivex.functions.Consumer;

class LoginErrorConsumer implements Consumer<Throwable> {
    LoginErrorConsumer(LoginService service, YXProtocolCallback<LoginAckBean> callbackBackground) {
        this.service = service;
        this.callback = callbackBackground;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // A null callback drops the error.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }

    private final LoginService service;
    private final YXProtocolCallback<LoginAckBean> callback;
}
