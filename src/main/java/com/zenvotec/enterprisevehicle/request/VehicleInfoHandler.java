/*
 * Success handler that AppUserVehiclesQuery passes to subscribe2, delivering the GetVehicleAckBean
 * to the caller's onResponse.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetVehicleAckBean;

class VehicleInfoHandler extends ResponseHandler<GetVehicleAckBean> {
    final AppUserVehiclesQuery owner;
    final YXProtocolCallback callback;

    VehicleInfoHandler(AppUserVehiclesQuery owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(GetVehicleAckBean ackBean) {
        // With a null callback the vehicle list is received and discarded.
        if (callback != null) {
            callback.onResponse(ackBean);
        }
    }
}
