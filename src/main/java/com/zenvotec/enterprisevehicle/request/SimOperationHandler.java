/*
 * Success handler that SmsSender passes to subscribe2, handing the BaseAckBean of the SIM
 * operation to the caller's onResponse.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class SimOperationHandler extends ResponseHandler<BaseAckBean> {
    final SmsSender owner;
    final YXProtocolCallback callback;

    SimOperationHandler(SmsSender owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(BaseAckBean ackBean) {
        // Nothing is reported when the callback is null.
        if (callback != null) {
            callback.onResponse(ackBean);
        }
    }
}
