/*
 * Success handler holding a CreateWxInviteRepository: handleBean receives the
 * CreateWxInviteCodeAckBean and passes it unchanged to callback.onResponse, and when the callback
 * is null the bean goes nowhere.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.CreateWxInviteCodeAckBean;

class WxInviteSuccess extends ResponseHandler<CreateWxInviteCodeAckBean> {
    final CreateWxInviteRepository request;
    final YXProtocolCallback callback;

    WxInviteSuccess(CreateWxInviteRepository request, YXProtocolCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void handleBean(CreateWxInviteCodeAckBean createWxInviteCodeAckBean) {
        if (null != callback) {
            callback.onResponse(createWxInviteCodeAckBean);
        }
    }
}
