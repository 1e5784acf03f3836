/*
 * Reports the result of saving the home address to the HomeAddressPresenter's view. Every reply or
 * failure closes the loading dialog. A zero result code calls showRefresh, another code toasts the
 * server message, and a failure shows the network error.
 */
package com.renbenix.elecvehicle.ui.presenter;

import app.crash.Logger;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class SetHomeCallback implements YXProtocolCallback<BaseAckBean> {

    final HomeAddressPresenter presenter;

    SetHomeCallback(HomeAddressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Throwable error) {
        Logger.logVerbose2("setHomeAddress", error.getMessage());
        presenter.view.dismissLoadingDialog();
        presenter.view.showNetError(error.getMessage());
    }

    @Override
    public void onResponse(BaseAckBean response) {
        presenter.view.dismissLoadingDialog();
        // A null reply just leaves the dialog closed without any message.
        if (response == null) {
            return;
        }

        Logger.logVerbose2("setHomeAddress", response.toString());

        if (response.getRc() == 0) {
            presenter.view.showRefresh();
        } else {
            presenter.view.toast(response.getErrMsg());
        }
    }
}
