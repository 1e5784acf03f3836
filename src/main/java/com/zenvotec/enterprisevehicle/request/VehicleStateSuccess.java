/*
 * Success handler for VehicleStateRequest.setVehicleState: handleBean forwards the BaseAckBean to
 * callback.onResponse unchanged, and with a null callback the acknowledgement is simply discarded.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class VehicleStateSuccess extends ResponseHandler<BaseAckBean> {
    final VehicleStateRequest request;
    final YXProtocolCallback callback;

    VehicleStateSuccess(VehicleStateRequest request, YXProtocolCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void handleBean(BaseAckBean baseAckBean) {
        if (null != callback) {
            callback.onResponse(baseAckBean);
        }
    }
}
