/*
 * Receives the result of an enterprise network validity check made before calling the presenter's
 * bindWxQQ with the captured phone and password. A failure only updates the shared invalid-network
 * flag. A success clears the flag, repeats the check with no callback and then runs the bind.
 */
package com.renbenix.elecvehicle.ui.login.activity;

import app.util.PrefHelper;

import com.renbenix.elecvehicle.CrmApplication;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class RegisterQuickLoginCallback implements YXProtocolCallback<BaseAckBean> {
    final RegisterActivity activity;
    final String phone;
    final String password;

    RegisterQuickLoginCallback(RegisterActivity activity, String phone, String password) {
        this.activity = activity;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void onFailure(Throwable throwable) {
        if (throwable.getMessage() != null) {
            if (throwable.getMessage().equals("NetworkNotValidity")) {
                CrmApplication.setIsEnterpriseNetNotValid(true);
            } else {
                CrmApplication.setIsEnterpriseNetNotValid(false);
            }
        }
    }

    @Override
    public void onResponse(BaseAckBean baseAckBean) {
        CrmApplication.setIsEnterpriseNetNotValid(false);
        YXProtocolAPI.checkEnterpriseValidity("ENTERPRISE_KEY_PLACEHOLDER", CrmApplication.getAppContext(), null);
        // The token and openid come from this activity's start intent extras. Nickname and sex
        // come from the preferences written by QqLoginUiListener, with sex defaulting to 0 and
        // narrowed to a byte.
        activity.presenter.bindWxQQ(phone, password, activity.getIntent().getStringExtra("LOGIN_ACCESS_TOKEN"), activity.loginType, activity.getIntent().getStringExtra("LOGIN_OPENID"), PrefHelper.getString("nickname"), (byte) PrefHelper.getInt("sex", 0));
    }
}
