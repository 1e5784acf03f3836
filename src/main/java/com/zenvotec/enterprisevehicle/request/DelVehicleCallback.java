/*
 * Success handler for the vehicle-delete request. DelVehicleRepository passes it to subscribe2,
 * and onSuccess forwards the decoded BaseAckBean to the caller's callback, doing nothing when that
 * callback is null.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class DelVehicleCallback extends ResponseHandler<BaseAckBean> {

    final DelVehicleRepository owner;
    final YXProtocolCallback callback;

    DelVehicleCallback(DelVehicleRepository owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(BaseAckBean baseAckBean) {
        if (callback != null) {
            callback.onResponse(baseAckBean);
        }
    }
}
