/*
 * Handles the sendSms reply for SimPresenter, reporting the outcome through ChangeSimView.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class SimSendSmsCallback implements YXProtocolCallback<BaseAckBean> {
    SimSendSmsCallback(SimPresenter presenter) {
        this.presenter = presenter;
    }

    final SimPresenter presenter;
    /**
     * Reply to sendSms. onSmsSent runs only when rc is 0; otherwise the server's errMsg is
     * toasted. The dialog closes after either outcome.
     */
    @Override
    public void onResponse(BaseAckBean data) {
        // Null data toasts result_fail and returns at once.
        if (null == data) {
            presenter.view.toast(R.string.result_fail);
            return;
        }
        if (0 == data.getRc()) {
            presenter.view.onSmsSent();
        } else {
            presenter.view.toast(data.getErrMsg());
        }
        presenter.view.dismissLoadingDialog();
    }

    @Override
    public void onFailure(Throwable error) {
        // The error is shown before the dialog closes, the reverse of the other callbacks in this
        // package.
        presenter.view.showNetError(error.getMessage());
        presenter.view.dismissLoadingDialog();
    }
}
