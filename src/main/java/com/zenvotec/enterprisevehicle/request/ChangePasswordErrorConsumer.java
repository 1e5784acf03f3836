/*
 * Error path for ChangePasswordService.changePassword. Any Throwable from the request reaches
 * accept and is forwarded as is to onFailure, so the caller sees the original exception type and
 * message.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import io.reactivex.functions.Consumer;

class ChangePasswordErrorConsumer implements Consumer<Throwable> {
    ChangePasswordErrorConsumer(ChangePasswordService service, YXProtocolCallback<BaseAckBean> callbackBackground) {
        this.service = service;
        this.callback = callbackBackground;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // A null callback means the failure is ignored.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }

    private final ChangePasswordService service;
    private final YXProtocolCallback<BaseAckBean> callback;
}
