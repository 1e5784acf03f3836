/*
 * Failure consumer that FaultInquiryApi.getFaultInquiry gives to subscribe2; the Throwable is
 * passed unchanged to the caller's onFailure.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class PagedFaultInquiryErrorHandler implements Consumer<Throwable>{
    final FaultInquiryApi api;
    final YXProtocolCallback callback;

    PagedFaultInquiryErrorHandler(FaultInquiryApi api, YXProtocolCallback callback) {
        this.api = api;
        this.callback = callback;
    }
    @Override
    public void accept(Throwable throwable) throws Exception {
        // No callback, no report: the error is dropped.
        if (callback != null)
        {
            callback.onFailure(throwable);
        }
    }
}
