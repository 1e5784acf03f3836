/*
 * Success path of VehicleDataService.uploadVehicleData. handleBean passes the BaseAckBean to
 * onResponse as received, leaving any check of rc to the caller.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class VehicleDataResponseObserver extends ResponseHandler<BaseAckBean> {
    VehicleDataResponseObserver(VehicleDataService service, YXProtocolCallback<BaseAckBean> callbackBackground) {
        this.service = service;
        this.callback = callbackBackground;
    }

    @Override
    public void handleBean(BaseAckBean ack) {
        // A null callback discards the ack.
        if (callback != null) {
            callback.onResponse(ack);
        }
    }

    private final VehicleDataService service;
    private final YXProtocolCallback<BaseAckBean> callback;
}
