/*
 * Success side of TripApi.getTrip: the GetTripBean received in onSuccess is forwarded unchanged to
 * the caller's onResponse.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetTripBean;

class GetTripResponseCallback extends ResponseHandler<GetTripBean> {
    final TripApi api;       //所属的TripApi
    final YXProtocolCallback callback;     //回调接口

    GetTripResponseCallback(TripApi api, YXProtocolCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onSuccess(GetTripBean response) {  //重写请求成功，得到数据后的接口回调
        // A null callback turns delivery into a no-op; the bean is not checked or changed here.
        if (callback != null) {
            callback.onResponse(response);
        }
    }
}
