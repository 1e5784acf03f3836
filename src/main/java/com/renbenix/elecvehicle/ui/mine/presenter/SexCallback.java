/*
 * Completes PersonInfoPresenter.updateSex by closing the loading dialog. On rc 0 it stores the sex
 * code under the sex preference key and reports success.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import app.util.PrefHelper;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class SexCallback  implements YXProtocolCallback<BaseAckBean> {
    final PersonInfoPresenter presenter;
    /**
     * The integer code as submitted, saved with putInt only after rc 0.
     */
    final int sex;
    SexCallback(PersonInfoPresenter presenter, int value) {
        this.presenter = presenter;
        this.sex = value;
    }

    @Override
    public void onFailure(Throwable th) {
        presenter.view.showNetError(th.getMessage());
        presenter.view.dismissLoadingDialog();
    }

    @Override
    public void onResponse(BaseAckBean message) {
        presenter.view.dismissLoadingDialog();
        if (message == null) {
            // A null acknowledgement is shown as a network error with a null message.
            presenter.view.showNetError(null);
            return;
        }
        if (message.getRc() == 0) {
            PrefHelper.putInt("sex", this.sex);
            presenter.view.onSubmitSuccess();
        } else {
            presenter.view.toast(message.getErrMsg());
        }
    }
}
