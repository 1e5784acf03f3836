/*
 * Passes the parsed acknowledgement from an RxJava success stream straight to the caller's
 * onResponse, whatever its result code.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class AckHandler extends ResponseHandler<BaseAckBean> {
    final ChangePasswordService outer;
    final YXProtocolCallback callback;

    AckHandler(ChangePasswordService changeNameService, YXProtocolCallback callback) {
        outer = changeNameService;
        this.callback = callback;
    }

    @Override
    public void handleBean(BaseAckBean o) {
        // With a null callback the ack is dropped and nothing else happens.
        if (callback != null) {
            callback.onResponse(o);
        }
    }
}
