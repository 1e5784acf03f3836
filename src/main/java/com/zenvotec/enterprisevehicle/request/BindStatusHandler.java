package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.IsBindWxQQAckBean;

/**
 * Only a non-null bean with rc 0 reaches onResponse.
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
        // For any other rc, neither onResponse nor onFailure is called, so the caller receives no
        // notification.
        if (bean != null && bean.getRc() == 0) {
            if (callback != null) {
                callback.onResponse(bean);
            }
        }
    }
}
