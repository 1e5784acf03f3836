package com.renbenix.elecvehicle.ui.mine.presenter;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetVehGuardConfigBean;

class GuardConfigCallback implements YXProtocolCallback<GetVehGuardConfigBean> {
    GuardConfigCallback(VehicleSettingPresenter presenter) {
        this.presenter = presenter;
    }

    final VehicleSettingPresenter presenter;
    @Override
    public void onResponse(GetVehGuardConfigBean data) {
        // A null reply and a nonzero rc both go to showDefaultGuardSensor, the same as a network
        // failure. The dialog closes after either outcome.
        if (null != data && 0 == data.getRc()) {
            presenter.view.onGuardConfigLoaded(data);
        } else {
            presenter.view.showDefaultGuardSensor();
        }
        presenter.view.dismissLoadingDialog();
    }

    @Override
    public void onFailure(Throwable error) {
        presenter.view.showNetError(error.getMessage());
        presenter.view.dismissLoadingDialog();
        presenter.view.showDefaultGuardSensor();
    }
}
