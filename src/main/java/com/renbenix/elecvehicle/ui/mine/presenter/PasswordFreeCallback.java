/*
 * Finishes VehPwdChangePresenter's password-free request: showLoading on success, and hideLoading
 * on every kind of failure.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

/**
 * showLoading takes the new switch state, hideLoading puts the old one back.
 */
class PasswordFreeCallback implements YXProtocolCallback<BaseAckBean> {
    PasswordFreeCallback(VehPwdChangePresenter presenter) {
        this.presenter = presenter;
    }

    final VehPwdChangePresenter presenter;
    @Override
    public void onResponse(BaseAckBean data) {
        presenter.view.dismissLoadingDialog();
        // Success needs non-null data and rc 0.
        if (null != data && 0 == data.getRc()) {
            presenter.view.showLoading();
        } else {
            presenter.view.hideLoading();
            // Null data takes the failure branch with no toast, unlike other callbacks here that
            // toast result_fail.
            if (null != data) {
                presenter.view.toast(data.getErrMsg());
            }
        }
    }

    @Override
    public void onFailure(Throwable error) {
        presenter.view.dismissLoadingDialog();
        presenter.view.showNetError(error.getMessage());
        // A network failure also calls hideLoading, after the error is shown.
        presenter.view.hideLoading();
    }
}
