/*
 * Success handler that HomeAddressSetter passes to subscribe2, forwarding the acknowledgement bean
 * from the home-address request to the caller's callback.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class AlarmSettingHandler extends ResponseHandler<BaseAckBean> {
    final HomeAddressSetter owner;
    final YXProtocolCallback callback;

    AlarmSettingHandler(HomeAddressSetter owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(BaseAckBean ackBean) {
        // With a null callback the acknowledgement is discarded.
        if (callback != null) {
            callback.onResponse(ackBean);
        }
    }
}
