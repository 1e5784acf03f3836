/*
 * Success handler paired with CommonAckErrorHandler for a BindVehicleRequest; it delivers the
 * plain BaseAckBean acknowledgement to the caller's onResponse.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class CommonAckResponseCallback extends ResponseHandler<BaseAckBean> {
    final BindVehicleRequest api;
    final YXProtocolCallback callback;

    CommonAckResponseCallback(BindVehicleRequest api, YXProtocolCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onSuccess(BaseAckBean response) {
        // A null callback makes this a no-op; the ack's own result code is not inspected here.
        if (callback != null)
        {
            callback.onResponse(response);
        }
    }



}
