/*
 * Delivers riding statistics to the RidingStatsPresenter's view. The dialog is closed first; then
 * a zero result code shows the statistics and any other code toasts the server message.
 */
package com.renbenix.elecvehicle.ui.presenter;

import com.renbenix.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetRidingStatisticsAckBean;

class RidingStatsCallback implements YXProtocolCallback<GetRidingStatisticsAckBean> {

    final RidingStatsPresenter presenter;

    RidingStatsCallback(RidingStatsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(GetRidingStatisticsAckBean response) {
        presenter.view.dismissLoadingDialog();
        if (response == null) {
            // A null reply shows the generic failure string.
            presenter.view.toast(R.string.result_fail);
            return;
        }
        if (response.getRc() == 0) {
            presenter.view.showStatistics(response);
        }else {
            presenter.view.toast(response.getErrMsg());
        }
    }

    @Override
    public void onFailure(Throwable error) {
        // A network failure shows the error message and closes the dialog.
        presenter.view.showNetError(error.getMessage());
        presenter.view.dismissLoadingDialog();
    }
}
