/*
 * Receives the result of the SMS code check started by SmsPresenter.checkSms and reports it to the
 * presenter's view. Every path, success or failure, ends by closing the loading dialog.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class CheckSmsCallback implements YXProtocolCallback<BaseAckBean> {
    final SmsPresenter presenter;

    CheckSmsCallback(SmsPresenter smsPresenter) {
        this.presenter = smsPresenter;
    }

    @Override
    public void onFailure(Throwable throwable) {
        presenter.view.showNetError(throwable.getMessage());
        presenter.view.dismissLoadingDialog();
    }

    @Override
    public void onResponse(BaseAckBean baseAckBean) {
        // A null ack is treated as failure. Any non-null ack goes to showAckResult whatever its
        // rc, so the view judges the code.
        if (baseAckBean == null) {
            presenter.view.toast(R.string.result_fail);
            presenter.view.dismissLoadingDialog();
        } else {
            presenter.view.showAckResult(baseAckBean);
            presenter.view.dismissLoadingDialog();
        }
    }
}
