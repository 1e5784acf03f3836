/*
 * Success handler holding a ResetPasswordRepository: handleBean passes the BaseAckBean straight to
 * callback.onResponse, and when no callback was supplied the acknowledgement is discarded without
 * further effect.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class OperationSuccess extends ResponseHandler<BaseAckBean> {
    final ResetPasswordRepository request;
    final YXProtocolCallback callback;

    OperationSuccess(ResetPasswordRepository request, YXProtocolCallback callback) {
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
