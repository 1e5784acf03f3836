/*
 * Failure handler for a PushRegistrar request. Whatever the error, the callback receives a new
 * Throwable with the message NetworkNotValidity, the original error is discarded, and the owner's
 * debug mode is switched on.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import io.reactivex.functions.Consumer;

// 请求失败时统一以网络无效回调
class StatusErrorConsumer implements Consumer<Throwable> {
    StatusErrorConsumer(PushRegistrar owner, YXProtocolCallback<BaseAckBean> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (callback != null) {
            callback.onFailure(new Throwable("NetworkNotValidity"));
        }
        // Runs even with a null callback, after any callback; StatusResponseObserver switches
        // debug mode back off when a reply arrives.
        owner.setDebugMode(true);
    }

    private final PushRegistrar owner;
    private final YXProtocolCallback<BaseAckBean> callback;
}
