/*
 * Success consumer for the vehicle-detail call. ResponseHandler.accept gives it the parsed
 * GetVehicleDetailBean on the main thread, and it forwards the bean to onResponse regardless of
 * result code.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetVehicleDetailBean;

class VehicleDetailHandler extends ResponseHandler<GetVehicleDetailBean> {
    final VehicleDetailRequest outer;
    final YXProtocolCallback callback;

    VehicleDetailHandler(VehicleDetailRequest vehicleDetailRequest, YXProtocolCallback callback) {
        outer = vehicleDetailRequest;
        this.callback = callback;
    }

    @Override
    public void handleBean(GetVehicleDetailBean o) {
        // With a null callback the bean is dropped.
        if (callback != null) {
            callback.onResponse(o);
        }
    }
}
