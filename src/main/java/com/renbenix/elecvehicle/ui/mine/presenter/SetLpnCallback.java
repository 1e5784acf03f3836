package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

/**
 * Reply to updateLpn. The dialog opened there is closed before the null check. onVehicleLpnWritten runs
 * only when rc is 0; any other rc toasts the server's errMsg.
 */
class SetLpnCallback implements YXProtocolCallback<BaseAckBean> {
    SetLpnCallback(VehicleSettingsPresenter presenter) {
        this.presenter = presenter;
    }

    final VehicleSettingsPresenter presenter;
    @Override
    public void onResponse(BaseAckBean data) {
        presenter.view.dismissLoadingDialog();
        if (null == data) {
            presenter.view.toast(R.string.result_fail);
            return;
        }
        if (0 == data.getRc()) {
            presenter.view.onVehicleLpnWritten();
        } else {
            presenter.view.toast(data.getErrMsg());
        }
    }

    @Override
    public void onFailure(Throwable error) {
        presenter.view.dismissLoadingDialog();
        presenter.view.showNetError(error.getMessage());
    }
}
