/*
 * Success handler that ControllerPasswordSetter passes to subscribe2, delivering the BaseAckBean
 * of the control-password request to the caller's onResponse.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class ControlPasswordHandler extends ResponseHandler<BaseAckBean> {
    final ControllerPasswordSetter owner;
    final YXProtocolCallback callback;

    ControlPasswordHandler(ControllerPasswordSetter owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(BaseAckBean ackBean) {
        // A null callback means the acknowledgement is ignored.
        if (callback != null) {
            callback.onResponse(ackBean);
        }
    }
}
