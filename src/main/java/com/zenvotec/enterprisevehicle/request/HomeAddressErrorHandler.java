/*
 * Error consumer for the home-address stream. It forwards the Throwable to the caller's onFailure
 * on the main thread; a null callback means the error is ignored.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class HomeAddressErrorHandler implements Consumer<Throwable> {
    final HomeAddressRequest outer;
    final YXProtocolCallback callback;

    HomeAddressErrorHandler(HomeAddressRequest homeAddressRequest, YXProtocolCallback callback) {
        outer = homeAddressRequest;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable t) throws Exception {
        if (callback != null) {
            callback.onFailure(t);
        }
    }
}
