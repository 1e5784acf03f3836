/*
 * Success handler for a VehGuardConfigRequest; the GetVehGuardConfigBean received in onSuccess is
 * handed to the caller's onResponse as is.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetVehGuardConfigBean;

class VehGuardConfigResponseCallback extends ResponseHandler<GetVehGuardConfigBean> {
    final VehGuardConfigRequest api;
    final YXProtocolCallback callback;

    VehGuardConfigResponseCallback(VehGuardConfigRequest api, YXProtocolCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onSuccess(GetVehGuardConfigBean response) {
        // A null callback drops the configuration; no field of the bean is read here.
        if (callback != null)
        {
            callback.onResponse(response);
        }
    }
}
