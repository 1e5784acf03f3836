/*
 * Success path for FaultDetailApi requests: a FaultDetailAckBean delivered via handleBean is
 * forwarded to the caller's onResponse.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.FaultDetailAckBean;

class FaultDetailSuccessCallback extends ResponseHandler<FaultDetailAckBean> {
    final FaultDetailApi owner;
    final YXProtocolCallback callback;

    FaultDetailSuccessCallback(FaultDetailApi owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void handleBean(FaultDetailAckBean data) {
        // Without a callback the parsed reply is left unused.
        if (callback != null) {
            callback.onResponse(data);
        }
    }
}
