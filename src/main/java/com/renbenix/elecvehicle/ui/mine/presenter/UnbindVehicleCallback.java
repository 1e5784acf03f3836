/*
 * Handles the reply to VehicleSettingsPresenter.bindOwner, which sends a delete-vehicle request.
 * The dialog closes first on a reply.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class UnbindVehicleCallback implements YXProtocolCallback<BaseAckBean> {
    UnbindVehicleCallback(VehicleSettingsPresenter presenter) {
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
        // Only rc 0 calls onVehicleUnbound; other codes toast the server's errMsg and leave the
        // view as it is.
        if (0 == data.getRc()) {
            presenter.view.onVehicleUnbound();
        } else {
            presenter.view.toast(data.getErrMsg());
        }
    }

    @Override
    public void onFailure(Throwable error) {
        // Network failures show the message and then close the dialog.
        presenter.view.showNetError(error.getMessage());
        presenter.view.dismissLoadingDialog();
    }
}
