/*
 * Success consumer for the home-address call. It receives the parsed GetHomeAddressBean from
 * ResponseHandler.accept on the main thread and passes it to onResponse unchecked.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetHomeAddressBean;

class HomeAddressHandler extends ResponseHandler<GetHomeAddressBean> {
    final HomeAddressRequest outer;
    final YXProtocolCallback callback;

    HomeAddressHandler(HomeAddressRequest homeAddressRequest, YXProtocolCallback callback) {
        outer = homeAddressRequest;
        this.callback = callback;
    }

    @Override
    public void handleBean(GetHomeAddressBean o) {
        // A null callback silently drops the bean.
        if (callback != null) {
            callback.onResponse(o);
        }
    }
}
