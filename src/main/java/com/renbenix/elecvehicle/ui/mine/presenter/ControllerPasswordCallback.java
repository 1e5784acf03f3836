/*
 * Handles the controller-password reply, closing the dialog before anything else so it is gone
 * whether the result is null, failed or ok.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class ControllerPasswordCallback implements YXProtocolCallback<BaseAckBean> {
    ControllerPasswordCallback(ControllerPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    final ControllerPasswordPresenter presenter;
    @Override
    public void onResponse(BaseAckBean data) {
        presenter.view.dismissLoadingDialog();
        if (null == data) {
            presenter.view.toast(R.string.result_fail);
            return;
        }
        // rc 0 means success and calls showDataLoaded; any other rc toasts the server's errMsg.
        if (0 == data.getRc()) {
            presenter.view.showDataLoaded();
        } else {
            presenter.view.toast(data.getErrMsg());
        }
    }

    @Override
    public void onFailure(Throwable error) {
        // Network failures close the dialog and show the error message.
        presenter.view.dismissLoadingDialog();
        presenter.view.showNetError(error.getMessage());
    }
}
