/*
 * Error consumer that HomeAddressSetter passes to subscribe2, handing any failure of the
 * home-address request to the caller's callback.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class AlarmSettingErrorHandler implements Consumer<Throwable> {
    final HomeAddressSetter owner;
    final YXProtocolCallback callback;

    AlarmSettingErrorHandler(HomeAddressSetter owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // With a null callback the error is dropped without being reported.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}
