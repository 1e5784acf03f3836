/*
 * Hands a parsed BaseAckBean from handleBean to the stored YXProtocolCallback's onResponse, with
 * callback and UserInfoApi owner fixed at construction.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class AckSuccessHandlerTwo extends ResponseHandler<BaseAckBean> {
    final UserInfoApi owner;
    final YXProtocolCallback callback;

    AckSuccessHandlerTwo(UserInfoApi owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void handleBean(BaseAckBean data) {
        // Without a callback the reply is simply dropped.
        if (callback != null) {
            callback.onResponse(data);
        }
    }
}
