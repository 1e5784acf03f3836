/*
 * onError consumer used by FaultInquiryApi.getFaultInquiryByMonth; because that stream observes on
 * the main thread, the failure reaches onFailure there.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class MonthFaultInquiryErrorHandler implements Consumer<Throwable> {
    final FaultInquiryApi api;
    final YXProtocolCallback callback;

    MonthFaultInquiryErrorHandler(FaultInquiryApi api, YXProtocolCallback callback) {
        this.api = api;
        this.callback = callback;
    }
    @Override
    public void accept(Throwable throwable) throws Exception {
        // Skipped when the caller passed no callback, so the error is then lost.
        if (callback != null)
        {
            callback.onFailure(throwable);
        }
    }
}
