/*
 * Handles the change-password reply for PasswordPresenter, passing the ack to the view and then
 * closing the loading dialog on each path.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class ChangePasswordCallback implements YXProtocolCallback<BaseAckBean> {
    ChangePasswordCallback(PasswordPresenter presenter) {
        this.presenter = presenter;
    }

    final PasswordPresenter presenter;
    @Override
    public void onResponse(BaseAckBean data) {
        // A null reply gets the generic failure toast, and the view never sees onPasswordChanged.
        if (null == data) {
            presenter.view.toast(R.string.result_fail);
            presenter.view.dismissLoadingDialog();
            return;
        }
        // The whole reply, success or not, is passed to onPasswordChanged, so checking rc is left to
        // the view.
        presenter.view.onPasswordChanged(data);
        presenter.view.dismissLoadingDialog();
    }

    @Override
    public void onFailure(Throwable error) {
        // Network errors show the throwable's message before the dialog closes.
        presenter.view.showNetError(error.getMessage());
        presenter.view.dismissLoadingDialog();
    }
}
