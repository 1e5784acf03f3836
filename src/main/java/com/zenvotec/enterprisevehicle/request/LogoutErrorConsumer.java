/*
 * Failure path of LogoutService.logout. accept forwards the Throwable unchanged to onFailure and
 * leaves the local login flag and push alias as they are, since only LogoutResponseObserver clears
 * them.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import io.reactivex.functions.Consumer;

class LogoutErrorConsumer implements Consumer<Throwable> {
    LogoutErrorConsumer(LogoutService service, YXProtocolCallback<BaseAckBean> callbackBackground) {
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

    private final LogoutService service;
    private final YXProtocolCallback<BaseAckBean> callback;
}
