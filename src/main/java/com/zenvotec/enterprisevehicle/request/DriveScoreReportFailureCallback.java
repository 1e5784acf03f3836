/*
 * Error side of DriveScoreReportRequest.queryDriveScoreReport: throwables from the
 * getDriveScoreReport stream are handed to the callback's onFailure.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class DriveScoreReportFailureCallback implements Consumer<Throwable> {
    final DriveScoreReportRequest owner;
    final YXProtocolCallback callback;

    DriveScoreReportFailureCallback(DriveScoreReportRequest owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // No callback means the error is dropped.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}
