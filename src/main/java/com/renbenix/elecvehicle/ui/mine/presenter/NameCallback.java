/*
 * Completes PersonInfoPresenter.updateName by closing the loading dialog. On rc 0 it reports
 * success and stores the accepted real name under the realname preference key.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import app.util.PrefHelper;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class NameCallback implements  YXProtocolCallback<BaseAckBean> {
    final PersonInfoPresenter presenter;
    /**
     * The name as submitted, written locally only after the server returns rc 0.
     */
    final String value;
    NameCallback(PersonInfoPresenter presenter, String value) {
        this.presenter = presenter;
        this.value = value;
    }

    @Override
    public void onFailure(Throwable th) {
        presenter.view.showNetError(th.getMessage());
        presenter.view.dismissLoadingDialog();
    }

    @Override
    public void onResponse(BaseAckBean message) {
        presenter.view.dismissLoadingDialog();
        if (message.getRc() == 0) {
            presenter.view.onSubmitSuccess();
            // Unlike the other profile callbacks, this one notifies the view before the preference
            // is written.
            PrefHelper.putString("realname", value);
        } else
            presenter.view.toast(message.getErrMsg());
    }
}
