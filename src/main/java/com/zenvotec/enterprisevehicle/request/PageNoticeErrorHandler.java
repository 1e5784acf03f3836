/*
 * Error consumer tied to a PageNoticeRequest owner that passes any failure to the caller's
 * onFailure.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class PageNoticeErrorHandler implements Consumer<Throwable> {
    final PageNoticeRequest owner;
    final YXProtocolCallback callback;

    PageNoticeErrorHandler(PageNoticeRequest owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // A null callback drops the throwable, so the failure goes unreported.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}
