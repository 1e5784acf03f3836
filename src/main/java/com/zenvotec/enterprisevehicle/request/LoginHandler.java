/*
 * Success consumer for the login call. It passes the parsed ack to the caller's onResponse on the
 * main thread, whatever its result code; with a null callback nothing happens.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class LoginHandler extends ResponseHandler<BaseAckBean> {
    final LoginRequest outer;
    final YXProtocolCallback callback;

    LoginHandler(LoginRequest loginRequest, YXProtocolCallback callback) {
        outer = loginRequest;
        this.callback = callback;
    }

    @Override
    public void handleBean(BaseAckBean o) {
        if (callback != null) {
            callback.onResponse(o);
        }
    }
}
