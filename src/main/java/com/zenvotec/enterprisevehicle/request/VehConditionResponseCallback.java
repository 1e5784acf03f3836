/*
 * Success handler for VehConditionApi.getVehCondition that hands the GetVehConditionAckBean from
 * onSuccess to the caller's onResponse unchanged.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetVehConditionAckBean;

class VehConditionResponseCallback extends ResponseHandler<GetVehConditionAckBean> {
    final VehConditionApi api;
    final YXProtocolCallback callback;

    VehConditionResponseCallback(VehConditionApi api, YXProtocolCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onSuccess(GetVehConditionAckBean response) {
        // A null callback discards the condition data; nothing is cached here.
        if (callback != null)
        {
            callback.onResponse(response);
        }
    }
}
