/*
 * Finishes PersonInfoPresenter.updateBirthday by closing the loading dialog it opened. On rc 0 it
 * caches the submitted birthday locally and then tells the view.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import app.util.PrefHelper;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class BirthdayCallback  implements YXProtocolCallback<BaseAckBean> {
    final PersonInfoPresenter presenter;
    /**
     * Holds the value that was sent, so it is written to preferences only once the server accepts
     * it.
     */
    final String birthday;
    BirthdayCallback(PersonInfoPresenter presenter, String birth) {
        this.presenter = presenter;
        this.birthday = birth;
    }

    @Override
    public void onFailure(Throwable th) {
        presenter.view.showNetError(th.getMessage());
        presenter.view.dismissLoadingDialog();
    }

    @Override
    public void onResponse(BaseAckBean message) {
        presenter.view.dismissLoadingDialog();
        // A null acknowledgement ends silently after the dialog closes, and no error is shown.
        if (message == null) {
            return;
        }
        if (message.getRc() == 0) {
            PrefHelper.putString("birthday", this.birthday);
            presenter.view.onSubmitSuccess();
        } else {
            presenter.view.toast(message.getErrMsg());
        }
    }
}
