/*
 * Relays a failed LoginAckBean request to the caller. RxJava hands any error to accept, which
 * passes the Throwable unchanged to the callback's onFailure.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;

import io.reactivex.functions.Consumer;

class AccountErrorConsumer implements Consumer<Throwable> {
    AccountErrorConsumer(LocationRequest service, YXProtocolCallback<LoginAckBean> callbackBackground) {
        this.service = service;
        this.callback = callbackBackground;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // A null callback is allowed; the error is then dropped instead of raising a
        // NullPointerException.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }

    private final LocationRequest service;
    private final YXProtocolCallback<LoginAckBean> callback;
}
