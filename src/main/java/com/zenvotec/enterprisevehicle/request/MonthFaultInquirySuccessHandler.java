/*
 * Plain RxJava Consumer rather than a ResponseHandler, used as onNext for the month fault query;
 * each FaultInquiryAckBean emitted goes to the caller's onResponse on the main thread.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.FaultInquiryAckBean;

import io.reactivex.functions.Consumer;

class MonthFaultInquirySuccessHandler implements Consumer<FaultInquiryAckBean> {
    final FaultInquiryApi api;
    final YXProtocolCallback callback;

    MonthFaultInquirySuccessHandler(FaultInquiryApi api, YXProtocolCallback callback) {
        this.api = api;
        this.callback = callback;
    }
    @Override
    public void accept(FaultInquiryAckBean response) throws Exception {
        // A null callback drops the result.
        if (callback != null) {
            callback.onResponse(response);
        }
    }
}
