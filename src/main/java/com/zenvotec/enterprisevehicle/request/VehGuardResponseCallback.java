/*
 * Success handler for VehGuardApi.setGuardSensor that passes the BaseAckBean ack from onSuccess to
 * the caller's onResponse.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class VehGuardResponseCallback extends ResponseHandler<BaseAckBean> {
    final VehGuardApi api;
    final YXProtocolCallback callback;

    VehGuardResponseCallback(VehGuardApi api, YXProtocolCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onSuccess(BaseAckBean response) {
        // The ack's result code is not checked here; a null callback discards it.
        if (callback != null) {
            callback.onResponse(response);
        }
    }



}
