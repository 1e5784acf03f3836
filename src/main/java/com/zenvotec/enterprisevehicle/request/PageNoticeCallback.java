/*
 * Success handler for the paged push-notice request built by PageNoticeRepository. onSuccess
 * passes the decoded GetPageNoticeBean straight to the caller's callback and drops it when no
 * callback was given.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetPageNoticeBean;

class PageNoticeCallback extends ResponseHandler<GetPageNoticeBean> {

    final PageNoticeRepository owner;
    final YXProtocolCallback callback;

    PageNoticeCallback(PageNoticeRepository owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(GetPageNoticeBean pageNoticeBean) {
        if (callback != null) {
            callback.onResponse(pageNoticeBean);
        }
    }
}
