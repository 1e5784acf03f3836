/*
 * Success side of DriveScoreReportRequest.queryDriveScoreReport: receives the parsed
 * GetDriveScoreReportAckBean through handleBean and forwards it to the caller's onResponse.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetDriveScoreReportAckBean;

class DriveScoreReportSuccessCallback extends ResponseHandler<GetDriveScoreReportAckBean> {
    final DriveScoreReportRequest owner;
    final YXProtocolCallback callback;

    DriveScoreReportSuccessCallback(DriveScoreReportRequest owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void handleBean(GetDriveScoreReportAckBean data) {
        // With a null callback the report is discarded.
        if (callback != null) {
            callback.onResponse(data);
        }
    }
}
