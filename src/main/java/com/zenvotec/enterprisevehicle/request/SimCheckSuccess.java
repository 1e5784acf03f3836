/*
 * Success handler for SimCheckRequest.checkSim: handleBean passes the BaseAckBean to
 * callback.onResponse unchanged, and when no callback was given the result is ignored.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class SimCheckSuccess extends ResponseHandler<BaseAckBean> {
    final SimCheckRequest request;
    final YXProtocolCallback callback;

    SimCheckSuccess(SimCheckRequest request, YXProtocolCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void handleBean(BaseAckBean baseAckBean) {
        if (null != callback) {
            callback.onResponse(baseAckBean);
        }
    }
}
