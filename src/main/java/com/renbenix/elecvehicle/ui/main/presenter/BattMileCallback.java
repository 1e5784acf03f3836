/*
 * Handles the reply to BatteryPresenter.loadBattMile. When rc is 0 it passes the reply's data list
 * to the view; otherwise it toasts the error text, or result_fail if the reply is null.
 */
package com.renbenix.elecvehicle.ui.main.presenter;

import com.renbenix.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetBattMileAckBean;

class BattMileCallback implements YXProtocolCallback<GetBattMileAckBean> {

    final BatteryPresenter presenter;

    BattMileCallback(BatteryPresenter batteryPresenter) {
        presenter = batteryPresenter;
    }

    @Override
    public void onResponse(GetBattMileAckBean result) {
        if (result == null) {
            presenter.view.toast(R.string.result_fail);
        } else {
            if (result.getRc() == 0) {
                presenter.view.showBattMileage(result.getDataLst());
            } else {
                presenter.view.toast(result.getErrMsg());
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        presenter.view.showNetError(throwable.getMessage());
    }
}
