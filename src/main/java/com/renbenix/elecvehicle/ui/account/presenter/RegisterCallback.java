/*
 * Passes the reply to RegisterPresenter's register request to the view's showResult and closes the
 * loading dialog. A failure shows a network error instead.
 */
package com.renbenix.elecvehicle.ui.account.presenter;

import com.renbenix.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class RegisterCallback implements YXProtocolCallback<BaseAckBean> {
    final RegisterPresenter presenter;

    RegisterCallback(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.view.showNetError(e.getMessage());
        presenter.view.dismissLoadingDialog();
    }

    @Override
    public void onResponse(BaseAckBean ackBean) {
        // A null reply toasts result_fail and returns, skipping both showResult and the dialog
        // dismissal.
        if (ackBean == null) {
            presenter.view.toast(R.string.result_fail);
            return;
        }
        // The whole bean goes to the view, so checking rc is left to showResult.
        presenter.view.showResult(ackBean);
        presenter.view.dismissLoadingDialog();
    }
}
