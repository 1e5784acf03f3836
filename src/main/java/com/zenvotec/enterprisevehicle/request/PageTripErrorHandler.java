/*
 * Error consumer that PageTripQuery passes to subscribe2, handing a failed trip-page request to
 * the caller's onFailure.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class PageTripErrorHandler implements Consumer<Throwable> {
    final PageTripQuery owner;
    final YXProtocolCallback callback;

    PageTripErrorHandler(PageTripQuery owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // A null callback leaves the error unreported.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}
