/*
 * Success side of RidingStatisticsRequest.queryRidingStatistics: a parsed
 * GetRidingStatisticsAckBean arrives through handleBean and is handed on to the caller's
 * onResponse.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetRidingStatisticsAckBean;

class RidingStatisticsSuccessCallback extends ResponseHandler<GetRidingStatisticsAckBean> {
    final RidingStatisticsRequest owner;
    final YXProtocolCallback callback;

    RidingStatisticsSuccessCallback(RidingStatisticsRequest owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void handleBean(GetRidingStatisticsAckBean data) {
        // With a null callback the statistics are discarded.
        if (callback != null) {
            callback.onResponse(data);
        }
    }
}
