/*
 * Handles the reply to RegisterPresenter's sendSms request. An rc of 0 calls displayWaiting, any
 * other rc toasts the server's error text, and a transport failure shows a network error.
 */
package com.renbenix.elecvehicle.ui.account.presenter;

import com.renbenix.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class BindSmsCallback implements YXProtocolCallback<BaseAckBean> {
    /**
     * Shared with RegisterPresenter by package access. Every outcome is routed through
     * presenter.view.
     */
    final RegisterPresenter presenter;

    BindSmsCallback(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.view.showNetError(e.getMessage());
        presenter.view.dismissLoadingDialog();
    }

    @Override
    public void onResponse(BaseAckBean ackBean) {
        // A null reply only toasts result_fail and leaves through the early return.
        if (ackBean == null) {
            presenter.view.toast(R.string.result_fail);
            return;
        } else {
            if (ackBean.getRc() == 0) {//请求短信成功
                // Here displayWaiting follows a successful SMS request, while BindCallback calls
                // dismissWaiting after a successful bind.
                presenter.view.displayWaiting();
            } else {
                presenter.view.toast(ackBean.getErrMsg());
            }
        }
        presenter.view.dismissLoadingDialog();
    }
}
