/*
 * Success half of the LoginAckBean handler pair bound to LocationRequest. handleBean passes the
 * parsed ack straight to onResponse, with no check of its return code and no session update.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;

class AuthResponseObserver extends ResponseHandler<LoginAckBean> {
    AuthResponseObserver(LocationRequest service, YXProtocolCallback<LoginAckBean> callbackBackground) {
        this.service = service;
        this.callback = callbackBackground;
    }

    @Override
    public void handleBean(LoginAckBean ack) {
        // With no callback the ack is discarded.
        if (callback != null) {
            callback.onResponse(ack);
        }
    }

    private final LocationRequest service;
    private final YXProtocolCallback<LoginAckBean> callback;
}
