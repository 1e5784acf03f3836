/*
 * Forwards the drive score report to DriveScorePresenter's view: null gives a generic failure
 * toast, anything else is shown as is.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetDriveScoreReportAckBean;

/**
 * Hands the whole report to the view, which checks rc itself.
 */
class DriveScoreReportCallback implements YXProtocolCallback<GetDriveScoreReportAckBean> {
    DriveScoreReportCallback(DriveScorePresenter presenter) {
        this.presenter = presenter;
    }

    final DriveScorePresenter presenter;
    @Override
    public void onResponse(GetDriveScoreReportAckBean data) {
        // The loading dialog is closed first on every path, including null data.
        presenter.view.dismissLoadingDialog();
        if (null == data) {
            presenter.view.toast(R.string.result_fail);
            return;
        }
        presenter.view.showDriveScoreReport(data);
    }

    @Override
    public void onFailure(Throwable error) {
        presenter.view.dismissLoadingDialog();
        // Transport errors go to showNetError with the throwable's message, which may be null.
        presenter.view.showNetError(error.getMessage());
    }
}
