/*
 * Success handler that PersonInfoQuery.requestPersonInfo passes to subscribe2. It hands the
 * GetPersonInfoAckBean to the callback, which may have been carried through a token refresh first.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetPersonInfoAckBean;

class PersonInfoHandler extends ResponseHandler<GetPersonInfoAckBean> {
    final PersonInfoQuery owner;
    final YXProtocolCallback callback;

    PersonInfoHandler(PersonInfoQuery owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(GetPersonInfoAckBean ackBean) {
        // A null callback drops the result.
        if (callback != null) {
            callback.onResponse(ackBean);
        }
    }
}
