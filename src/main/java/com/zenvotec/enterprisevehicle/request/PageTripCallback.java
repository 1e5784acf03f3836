/*
 * Success handler for a paged trip query. onSuccess hands the decoded GetPageTripBean to the
 * caller's callback, skipping it when no callback was given, and the handler keeps a reference to
 * its PageTripQuery owner.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetPageTripBean;

class PageTripCallback extends ResponseHandler<GetPageTripBean> {

    final PageTripQuery owner;
    final YXProtocolCallback callback;

    PageTripCallback(PageTripQuery owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(GetPageTripBean pageTripBean) {
        if (callback != null) {
            callback.onResponse(pageTripBean);
        }
    }
}
