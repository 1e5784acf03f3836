/*
 * Handles the reply to SmsPresenter.sendSms. rc 0 calls onRequestFinished, while any other rc
 * toasts the server error.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class SendSmsCallback implements YXProtocolCallback<BaseAckBean> {
    final SmsPresenter presenter;

    SendSmsCallback(SmsPresenter smsPresenter) {
        this.presenter = smsPresenter;
    }

    @Override
    public void onFailure(Throwable throwable) {
        this.presenter.view.showNetError(throwable.getMessage());
        this.presenter.view.dismissLoadingDialog();
    }

    @Override
    public void onResponse(BaseAckBean baseAckBean) {
        // On a null reply only the failure toast is shown. The loading dialog is closed on the
        // other reply paths and in onFailure.
        if (baseAckBean == null) {
            this.presenter.view.toast(R.string.result_fail);
        } else {
            if (baseAckBean.getRc() == 0) {
                this.presenter.view.onRequestFinished();
            } else {
                this.presenter.view.toast(baseAckBean.getErrMsg());
            }
            this.presenter.view.dismissLoadingDialog();
        }
    }
}
