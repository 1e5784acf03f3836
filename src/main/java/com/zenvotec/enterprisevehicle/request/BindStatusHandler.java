/*
 * Success consumer for the bind-status call. ResponseHandler.accept hands it the parsed
 * IsBindWxQQAckBean on the main thread.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.IsBindWxQQAckBean;

/**
 * Delivers the bind-status ack to onResponse whatever its result code is.
 */
class BindStatusHandler extends ResponseHandler<IsBindWxQQAckBean> {
    final BindStatusRequest outer;
    final YXProtocolCallback callback;

    BindStatusHandler(BindStatusRequest loginRequest, YXProtocolCallback callback) {
        outer = loginRequest;
        this.callback = callback;
    }

    @Override
    public void handleBean(IsBindWxQQAckBean bean) {
        // Without a callback the bean is discarded.
        if (callback != null) {
            callback.onResponse(bean);
        }
    }
}
