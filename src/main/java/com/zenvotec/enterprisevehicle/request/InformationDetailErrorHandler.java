/*
 * Error consumer for an information-detail stream. It hands the Throwable to the caller's
 * onFailure on the main thread, and does nothing when the callback is null.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class InformationDetailErrorHandler implements Consumer<Throwable> {
    final InformationDetailService outer;
    final YXProtocolCallback callback;

    InformationDetailErrorHandler(InformationDetailService informationDetailService, YXProtocolCallback callback) {
        outer = informationDetailService;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}
