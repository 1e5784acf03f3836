/*
 * Handles the reply to a login request made through PhoneLoginPresenter, following the same steps
 * as the password login callback. The mobile given at construction is what gets saved, since the
 * reply's stored fields are uid, type and token.
 */
package com.renbenix.elecvehicle.ui.account.presenter;

import app.util.PrefHelper;

import com.renbenix.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;

class PhoneLoginCallback implements YXProtocolCallback<LoginAckBean> {
    final PhoneLoginPresenter presenter;
    final String mobile;
    final String password;

    PhoneLoginCallback(PhoneLoginPresenter presenter, String mobile, String password) {
        this.presenter = presenter;
        this.mobile = mobile;
        this.password = password;
    }

    @Override
    public void onResponse(LoginAckBean result) {
        if (result == null) {
            presenter.view.dismissLoadingDialog();
            presenter.view.toast(R.string.result_fail);
        } else {
            // For rc 0, the session keys are written before showLoginResult, so the view can read
            // them when it gets the reply. The loading dialog stays open in this branch, and any
            // other rc closes it first.
            if (result.getRc() == 0) {//登录成功
                PrefHelper.putBoolean("user_login", true);// 保存已经登录了
                PrefHelper.putLong("userid", result.getUid());
                PrefHelper.putInt("usertype", result.getType());
                PrefHelper.putString("usermobile", mobile);
                PrefHelper.putString("authtoken", result.getAuthToken());
            } else {
                presenter.view.dismissLoadingDialog();
            }
            presenter.view.showLoginResult(result);
        }
    }

    @Override
    public void onFailure(Throwable e) {
        // The error message is shown before the dialog is closed.
        presenter.view.showNetError(e.getMessage());
        presenter.view.dismissLoadingDialog();
    }
}
