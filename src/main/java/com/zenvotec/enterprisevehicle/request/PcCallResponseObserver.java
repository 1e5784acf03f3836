/*
 * Success handler bound to PhotoUploadRequest. handleBean forwards the BaseAckBean to onResponse
 * without checking its return code, so reading rc is left to the caller.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class PcCallResponseObserver extends ResponseHandler<BaseAckBean> {
    PcCallResponseObserver(PhotoUploadRequest service, YXProtocolCallback<BaseAckBean> callbackBackground) {
        this.service = service;
        this.callback = callbackBackground;
    }

    @Override
    public void handleBean(BaseAckBean ack) {
        // A null callback discards the ack.
        if (callback != null) {
            callback.onResponse(ack);
        }
    }

    private final PhotoUploadRequest service;
    private final YXProtocolCallback<BaseAckBean> callback;
}
