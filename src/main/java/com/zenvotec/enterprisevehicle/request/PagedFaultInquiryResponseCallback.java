/*
 * Success handler for the paged fault query from FaultInquiryApi.getFaultInquiry; the
 * FaultInquiryAckBean arriving in onSuccess goes straight to the caller's onResponse.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.FaultInquiryAckBean;

class PagedFaultInquiryResponseCallback extends ResponseHandler<FaultInquiryAckBean>{
    final FaultInquiryApi api;
    final YXProtocolCallback callback;

    PagedFaultInquiryResponseCallback(FaultInquiryApi api, YXProtocolCallback callback) {
        this.api = api;
        this.callback = callback;
    }
    @Override
    public void onSuccess(FaultInquiryAckBean response) {
        // When the caller passed no callback the page is discarded.
        if (callback != null)
        {
            callback.onResponse(response);
        }
    }
}
