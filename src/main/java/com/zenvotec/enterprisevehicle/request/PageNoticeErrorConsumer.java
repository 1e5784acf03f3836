/*
 * Error handler for the paged push-notice request. Any Throwable that ends the call reaches accept
 * and is forwarded to the caller's onFailure; with a null callback the error is dropped.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class PageNoticeErrorConsumer implements Consumer<Throwable> {

    final PageNoticeRepository owner;
    final YXProtocolCallback callback;

    PageNoticeErrorConsumer(PageNoticeRepository owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}
