/*
 * Handles LoginPresenter's isBindWxQQ lookup and passes the result to the view's showBindStatus.
 * The loading dialog is dismissed on every path, whether the reply is null, carries any rc, or the
 * call fails.
 */
package com.renbenix.elecvehicle.ui.account.presenter;

import com.renbenix.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.IsBindWxQQAckBean;

class IsBindCallback implements YXProtocolCallback<IsBindWxQQAckBean> {
    final LoginPresenter presenter;

    IsBindCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(IsBindWxQQAckBean result) {

        // A null reply dismisses the dialog first and then toasts result_fail.
        if (result == null) {
            presenter.view.dismissLoadingDialog();
            presenter.view.toast(R.string.result_fail);
        } else {
            presenter.view.dismissLoadingDialog();
            // With a non-zero rc the dialog closes and nothing else is shown.
            if (result.getRc() == 0) {
               presenter.view.showBindStatus(result);
            }
        }
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.view.showNetError(e.getMessage());
        presenter.view.dismissLoadingDialog();
    }
}
