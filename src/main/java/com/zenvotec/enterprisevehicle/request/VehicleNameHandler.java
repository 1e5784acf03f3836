/*
 * Success consumer for the vehicle-name call. It passes the parsed ack to the caller's onResponse
 * on the main thread without checking its result code.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class VehicleNameHandler extends ResponseHandler<BaseAckBean> {
    final VehicleNameRequest outer;
    final YXProtocolCallback callback;

    VehicleNameHandler(VehicleNameRequest vehicleNameRequest, YXProtocolCallback callback) {
        outer = vehicleNameRequest;
        this.callback = callback;
    }

    @Override
    public void handleBean(BaseAckBean o) {
        // A null callback means the ack is discarded.
        if (callback != null) {
            callback.onResponse(o);
        }
    }
}
