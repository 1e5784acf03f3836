/*
 * Success handler tied to a PageNoticeRequest owner, forwarding the GetPageNoticeBean it receives
 * to the caller's onResponse.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetPageNoticeBean;

class PageNoticeHandler extends ResponseHandler<GetPageNoticeBean> {
    final PageNoticeRequest owner;
    final YXProtocolCallback callback;

    PageNoticeHandler(PageNoticeRequest owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(GetPageNoticeBean ackBean) {
        // When the callback is null the notice page is discarded.
        if (callback != null) {
            callback.onResponse(ackBean);
        }
    }
}
