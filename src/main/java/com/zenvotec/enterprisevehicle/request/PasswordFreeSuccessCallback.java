/*
 * Success side of PasswordFreeRequest.updatePasswordFree: the BaseAckBean received through
 * handleBean is forwarded to the caller's onResponse callback.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class PasswordFreeSuccessCallback extends ResponseHandler<BaseAckBean> {
    final PasswordFreeRequest owner;
    final YXProtocolCallback callback;

    PasswordFreeSuccessCallback(PasswordFreeRequest owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void handleBean(BaseAckBean data) {
        // A null callback leaves the acknowledgement unused.
        if (callback != null) {
            callback.onResponse(data);
        }
    }
}
