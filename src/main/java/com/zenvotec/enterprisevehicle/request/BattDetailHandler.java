/*
 * Success consumer that BattDetailQuery passes to subscribe2, forwarding the GetBattDetailAckBean
 * to the caller's callback.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetBattDetailAckBean;

class BattDetailHandler extends ResponseHandler<GetBattDetailAckBean> {
    final BattDetailQuery owner;
    final YXProtocolCallback callback;

    BattDetailHandler(BattDetailQuery owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(GetBattDetailAckBean ackBean) {
        // With a null callback the battery detail is received but never delivered anywhere.
        if (callback != null) {
            callback.onResponse(ackBean);
        }
    }
}
