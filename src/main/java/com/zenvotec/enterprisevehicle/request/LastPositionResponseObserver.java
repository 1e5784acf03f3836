/*
 * Success handler for LocationRequest's last-position request. handleBean delivers the
 * GetLastPosAckBean to onResponse whatever its return code, leaving any check of rc to the caller.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetLastPosAckBean;

/**
 * Location request response handler
 */

class LastPositionResponseObserver extends ResponseHandler<GetLastPosAckBean> {
    LastPositionResponseObserver(LocationRequest service, YXProtocolCallback<GetLastPosAckBean> callbackBackground) {
        this.service = service;
        this.callback = callbackBackground;
    }

    @Override
    public void handleBean(GetLastPosAckBean ack) {
        // With a null callback the result is discarded.
        if (callback != null) {
            callback.onResponse(ack);
        }
    }

    private final LocationRequest service;
    private final YXProtocolCallback<GetLastPosAckBean> callback;
}
