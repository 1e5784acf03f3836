/*
 * Failure handler bound to PhotoUploadRequest. accept forwards the Throwable unchanged to
 * onFailure, so the caller receives the original exception rather than a generic one.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import io.reactivex.functions.Consumer;

class PcErrorConsumer implements Consumer<Throwable> {
    PcErrorConsumer(PhotoUploadRequest service, YXProtocolCallback<BaseAckBean> callbackBackground) {
        this.service = service;
        this.callback = callbackBackground;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // A null callback silently drops the error.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }

    private final PhotoUploadRequest service;
    private final YXProtocolCallback<BaseAckBean> callback;
}
