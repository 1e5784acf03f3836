/*
 * Success handler for PersonInfoQuery's token-refresh request, handing the LoginAckBean to the
 * callback, which for fetchPersonInfo is RefreshLoginCallback; a null callback drops it.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;

class RefreshLoginHandler extends ResponseHandler<LoginAckBean> {
    final PersonInfoQuery owner;
    final YXProtocolCallback callback;

    RefreshLoginHandler(PersonInfoQuery owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(LoginAckBean response) {
        if (callback != null) {
            callback.onResponse(response);
        }
    }
}
