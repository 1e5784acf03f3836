/*
 * Success handler that MonthBadDrivingQuery passes to subscribe2, forwarding the BaseAckBean for
 * the requested month to the caller's callback.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class MonthBadDrivingHandler extends ResponseHandler<BaseAckBean> {
    final MonthBadDrivingQuery owner;
    final YXProtocolCallback callback;

    MonthBadDrivingHandler(MonthBadDrivingQuery owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(BaseAckBean ackBean) {
        // Nothing is delivered when the callback is null.
        if (callback != null) {
            callback.onResponse(ackBean);
        }
    }
}
