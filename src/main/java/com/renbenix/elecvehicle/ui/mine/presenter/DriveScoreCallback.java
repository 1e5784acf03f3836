/*
 * When rc is 0, shows the estimate date from the report requested by
 * ScorePresenter.loadDriveScore; for any other rc, shows the no-level state.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetDriveScoreReportAckBean;

class DriveScoreCallback  implements YXProtocolCallback<GetDriveScoreReportAckBean> {
    final ScorePresenter presenter;
    DriveScoreCallback(ScorePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(GetDriveScoreReportAckBean message) {
        if (message.getRc() == 0) {
            String date = message.getEstimateDate();
            // A missing estimate date is passed on as an empty string, so showExpiryDate always
            // receives a non-null value.
            if (null == date) {
                date = "";
            }
            presenter.view.showExpiryDate(date);
        } else {
            presenter.view.showNoLevel();
        }
    }

    @Override
    public void onFailure(Throwable th) {
    }
}
