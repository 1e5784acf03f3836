/*
 * Success handler for RegisterRequest.register: handleBean forwards the BaseAckBean to
 * callback.onResponse as received, and ignores it when the caller supplied no callback.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class RegisterSuccess extends ResponseHandler<BaseAckBean> {
    final RegisterRequest request;
    final YXProtocolCallback callback;

    RegisterSuccess(RegisterRequest request, YXProtocolCallback callback) {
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
