/*
 * Success handler for FeedbackRequest.submitFeedback: handleBean takes the decoded
 * OnlineFeedbackBean and passes it to callback.onResponse; when the callback is null the response
 * is ignored, so nothing reaches the caller.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.OnlineFeedbackBean;

class FeedbackSuccess extends ResponseHandler<OnlineFeedbackBean> {
    final FeedbackRequest request;
    final YXProtocolCallback callback;

    FeedbackSuccess(FeedbackRequest request, YXProtocolCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void handleBean(OnlineFeedbackBean onlineFeedbackBean) {
        if (null != callback) {
            callback.onResponse(onlineFeedbackBean);
        }
    }
}
