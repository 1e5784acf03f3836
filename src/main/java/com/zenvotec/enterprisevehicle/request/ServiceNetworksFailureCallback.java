/*
 * Error side of ServiceNetworksRequest.queryServiceNetworks: throwables from the
 * getServiceNetworks stream are forwarded to the callback's onFailure method.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class ServiceNetworksFailureCallback implements Consumer<Throwable> {
    final ServiceNetworksRequest owner;
    final YXProtocolCallback callback;

    ServiceNetworksFailureCallback(ServiceNetworksRequest owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // A null callback drops the error rather than rethrowing it.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}
