/*
 * Another BaseAckBean callback for VehicleSettingPresenter. It has the same outcomes as
 * GuardConfigSetCallback, written as a single if-else chain.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class GuardSetCallback implements YXProtocolCallback<BaseAckBean> {
    final VehicleSettingPresenter presenter;

    GuardSetCallback(VehicleSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(BaseAckBean data) {
        presenter.view.dismissLoadingDialog();
        // Null data toasts result_fail, rc 0 calls onSetSuccess, and any other rc toasts errMsg.
        if (null == data) {
            presenter.view.toast(R.string.result_fail);
        } else if (0 == data.getRc()) {
            presenter.view.onSetSuccess();
        } else {
            presenter.view.toast(data.getErrMsg());
        }
    }

    @Override
    public void onFailure(Throwable error) {
        // The dialog is closed before the error is shown, matching onResponse.
        presenter.view.dismissLoadingDialog();
        presenter.view.showNetError(error.getMessage());
    }
}
