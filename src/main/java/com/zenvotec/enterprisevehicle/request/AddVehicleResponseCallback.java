/*
 * ResponseHandler subclass for an add-vehicle request that passes the AddVehicleAckBean it
 * receives in onSuccess straight to the caller's onResponse.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.AddVehicleAckBean;

class AddVehicleResponseCallback extends ResponseHandler<AddVehicleAckBean>{

    final AddVehicleRequest api;
    final YXProtocolCallback callback;

    AddVehicleResponseCallback(AddVehicleRequest api, YXProtocolCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onSuccess(AddVehicleAckBean response) {
        // With a null callback the ack is discarded and nothing else happens.
        if (callback != null)
        {
            callback.onResponse(response);
        }
    }
}
