/*
 * Handles the reply to BatteryPresenter.loadBattDetail. It first closes the loading dialog that
 * call opened, then shows the battery detail on success or a message otherwise.
 */
package com.renbenix.elecvehicle.ui.main.presenter;

import com.renbenix.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetBattDetailAckBean;

class BattDetailCallback implements YXProtocolCallback<GetBattDetailAckBean> {

    final BatteryPresenter presenter;

    BattDetailCallback(BatteryPresenter batteryPresenter) {
        presenter = batteryPresenter;
    }

    @Override
    public void onResponse(GetBattDetailAckBean result) {
        // Dismissed before any branch, so a null reply, an error code and a shown result all end
        // with the dialog closed.
        presenter.view.dismissLoadingDialog();

        // A null reply gets the generic result_fail string.
        if (result == null) {
            presenter.view.toast(R.string.result_fail);
        } else {
            // An rc of 0 means success; any other code shows the reply's own errMsg.
            if (result.getRc() == 0) {
                presenter.view.showBattDetail(result);
            } else {
                presenter.view.toast(result.getErrMsg());
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        presenter.view.dismissLoadingDialog();
        // Both paths close the dialog, so onFailure repeats the dismissal before reporting the
        // message.
        presenter.view.showNetError(throwable.getMessage());
    }
}
