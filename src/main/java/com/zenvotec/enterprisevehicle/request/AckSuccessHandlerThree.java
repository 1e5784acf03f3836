/*
 * Forwards a BaseAckBean arriving via ResponseHandler's handleBean to onResponse on the caller's
 * callback, set once with a UserInfoApi owner.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class AckSuccessHandlerThree extends ResponseHandler<BaseAckBean> {
    final UserInfoApi owner;
    final YXProtocolCallback callback;

    AckSuccessHandlerThree(UserInfoApi owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void handleBean(BaseAckBean data) {
        // A null callback leaves the reply unused.
        if (callback != null) {
            callback.onResponse(data);
        }
    }
}
