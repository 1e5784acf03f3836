/*
 * Success handler for a PushRegistrar request. rc 0 marks the owner registered and any other code
 * marks it unregistered. The callback then gets the ack, and the owner's debug mode is switched
 * off.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class StatusResponseObserver extends ResponseHandler {

    StatusResponseObserver(PushRegistrar owner, YXProtocolCallback<BaseAckBean> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void handleBean(BaseAckBean ack) {
        // 根据返回码记录请求结果
        if (ack.getRc() == 0) {
            owner.setRegistered(true);
        } else {
            owner.setRegistered(false);
        }
        // The registered flag is already set when onResponse runs, so the caller can read it
        // there.
        if (callback != null) {
            callback.onResponse(ack);
        }
        // Switched off even with a null callback, undoing what StatusErrorConsumer sets on
        // failure.
        owner.setDebugMode(false);
    }

    private final PushRegistrar owner;
    private final YXProtocolCallback<BaseAckBean> callback;
}
