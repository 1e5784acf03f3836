/*
 * Completes PersonInfoPresenter.updateNickname by closing the loading dialog. On rc 0 it saves the
 * nickname under the nickname preference key and reports success; otherwise it toasts errMsg.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import app.util.PrefHelper;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class NicknameCallback  implements YXProtocolCallback<BaseAckBean> {
    final PersonInfoPresenter presenter;
    /**
     * The submitted nickname, held until the acknowledgement decides whether to store it.
     */
    final String value;
    NicknameCallback(PersonInfoPresenter presenter, String value) {
        this.presenter = presenter;
        this.value = value;
    }

    @Override
    public void onFailure(Throwable th) {
        presenter.view.showNetError(th.getMessage());
        // Failure shows the error first and closes the dialog second; the response path closes the
        // dialog first.
        presenter.view.dismissLoadingDialog();
    }

    @Override
    public void onResponse(BaseAckBean message) {
        presenter.view.dismissLoadingDialog();
        if (message.getRc() == 0) {
            PrefHelper.putString("nickname", value);
            presenter.view.onSubmitSuccess();
        } else {
            presenter.view.toast(message.getErrMsg());
        }
    }
}
