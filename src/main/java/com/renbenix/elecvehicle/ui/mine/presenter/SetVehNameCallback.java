package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

/**
 * Reply to updateVehName. The dialog is closed first on every path, and onVehicleNameWritten runs only when rc
 * is 0; otherwise the server's errMsg is toasted.
 */
class SetVehNameCallback implements YXProtocolCallback<BaseAckBean> {
    SetVehNameCallback(VehicleSettingsPresenter presenter) {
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
            presenter.view.onVehicleNameWritten();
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
