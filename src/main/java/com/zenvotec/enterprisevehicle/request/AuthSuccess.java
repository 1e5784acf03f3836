/*
 * Success half of the pair built in VehicleAuthRequest.authorizeVehicle: handleBean receives the
 * BaseAckBean and forwards it unchanged to callback.onResponse, and does nothing when no callback
 * was supplied.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class AuthSuccess extends ResponseHandler<BaseAckBean> {
    final VehicleAuthRequest request;
    final YXProtocolCallback callback;

    AuthSuccess(VehicleAuthRequest request, YXProtocolCallback callback) {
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
