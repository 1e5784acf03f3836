/*
 * Finishes a guard sensitivity update for VehicleSettingPresenter by closing the loading dialog
 * and then reporting success or an error to the view.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class GuardConfigSetCallback implements YXProtocolCallback<BaseAckBean> {
    GuardConfigSetCallback(VehicleSettingPresenter presenter) {
        this.presenter = presenter;
    }

    final VehicleSettingPresenter presenter;
    @Override
    public void onResponse(BaseAckBean data) {
        presenter.view.dismissLoadingDialog();
        // Null data gets a generic failure string. Otherwise the server's rc decides the outcome.
        if (null == data) {
            presenter.view.toast(R.string.result_fail);
            return;
        }
        // Only rc 0 counts as success. Any other rc shows the server's errMsg, for example rc 1
        // toasts that message.
        if (0 == data.getRc()) {
            presenter.view.onSetSuccess();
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
