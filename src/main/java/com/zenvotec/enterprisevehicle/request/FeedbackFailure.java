/*
 * Error consumer paired with FeedbackSuccess in FeedbackRequest.submitFeedback; it forwards the
 * Throwable to callback.onFailure, and silently discards it when the callback is null.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class FeedbackFailure implements Consumer<Throwable> {
    final FeedbackRequest request;
    final YXProtocolCallback callback;

    FeedbackFailure(FeedbackRequest request, YXProtocolCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (null != callback) {
            callback.onFailure(throwable);
        }
    }
}
