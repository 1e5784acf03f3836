/*
 * Success side of DeviceInfoRequest.queryDeviceInfo: the parsed GetDeviceInfoAckBean arrives
 * through handleBean and is passed on to onResponse.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetDeviceInfoAckBean;

class DeviceInfoSuccessCallback extends ResponseHandler<GetDeviceInfoAckBean> {
    final DeviceInfoRequest owner;
    final YXProtocolCallback callback;

    DeviceInfoSuccessCallback(DeviceInfoRequest owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void handleBean(GetDeviceInfoAckBean data) {
        // A null callback leaves the reply unused.
        if (callback != null) {
            callback.onResponse(data);
        }
    }
}
