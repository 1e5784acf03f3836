/*
 * Handles the change-SIM reply for SimPresenter, closing the loading dialog after the view is told
 * the result.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class ChangeSimCallback implements YXProtocolCallback<BaseAckBean> {
    ChangeSimCallback(SimPresenter presenter, String sim) {
        this.presenter = presenter;
        // Keeps the number that was submitted so the view's onSimChanged receives it with the ack.
        this.phone = sim;
    }

    final SimPresenter presenter;
    final String phone;
    @Override
    public void onResponse(BaseAckBean data) {
        if (null == data) {
            presenter.view.toast(R.string.result_fail);
            presenter.view.dismissLoadingDialog();
            return;
        }
        presenter.view.onSimChanged(data, phone);
        presenter.view.dismissLoadingDialog();
    }

    @Override
    public void onFailure(Throwable error) {
        // Network failures report the error message, then close the dialog.
        presenter.view.showNetError(error.getMessage());
        presenter.view.dismissLoadingDialog();
    }
}
