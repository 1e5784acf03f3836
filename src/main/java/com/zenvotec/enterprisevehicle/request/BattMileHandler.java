/*
 * Success handler holding a BattMileRequest owner, forwarding the GetBattMileAckBean it receives
 * to the caller's callback.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetBattMileAckBean;

class BattMileHandler extends ResponseHandler<GetBattMileAckBean> {
    final BattMileRequest owner;
    final YXProtocolCallback callback;

    BattMileHandler(BattMileRequest owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(GetBattMileAckBean ackBean) {
        // A null callback drops the response without error.
        if (callback != null) {
            callback.onResponse(ackBean);
        }
    }
}
