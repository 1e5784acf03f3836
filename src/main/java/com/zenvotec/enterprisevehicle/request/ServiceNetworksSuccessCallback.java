/*
 * Success side of ServiceNetworksRequest.queryServiceNetworks: the parsed GetServiceNetworksBean
 * received through handleBean is forwarded to the caller's onResponse callback.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetServiceNetworksBean;

class ServiceNetworksSuccessCallback extends ResponseHandler<GetServiceNetworksBean> {
    final ServiceNetworksRequest owner;
    final YXProtocolCallback callback;

    ServiceNetworksSuccessCallback(ServiceNetworksRequest owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void handleBean(GetServiceNetworksBean data) {
        // Without a callback the search result is left unused.
        if (callback != null) {
            callback.onResponse(data);
        }
    }
}
