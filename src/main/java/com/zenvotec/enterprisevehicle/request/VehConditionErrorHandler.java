/*
 * Failure consumer that VehConditionApi.getVehCondition gives to subscribe2; the Throwable goes
 * unchanged to the caller's onFailure.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class VehConditionErrorHandler implements Consumer<Throwable> {
    final VehConditionApi api;
    final YXProtocolCallback callback;

    VehConditionErrorHandler(VehConditionApi api, YXProtocolCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // With no callback the failure is dropped and nothing is logged.
        if (callback != null)
        {
            callback.onFailure(throwable);
        }
    }
}
