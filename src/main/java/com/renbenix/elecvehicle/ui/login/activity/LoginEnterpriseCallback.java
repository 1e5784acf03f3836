/*
 * Receives the result of an enterprise network validity check made before an account-and-password
 * login. A failure only updates the shared invalid-network flag. A success clears the flag,
 * repeats the check with no callback and then logs in with the form values.
 */
package com.renbenix.elecvehicle.ui.login.activity;

import com.renbenix.elecvehicle.CrmApplication;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class LoginEnterpriseCallback implements YXProtocolCallback<BaseAckBean> {
    final LoginActivity activity;

    LoginEnterpriseCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable throwable) {
        // A null message leaves the flag unchanged; only "NetworkNotValidity" sets it, and any
        // other message clears it.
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
        // The fields are read when the response arrives, so edits made while the check ran are the
        // ones sent.
        activity.loginPresenter.login((byte) 0, null, activity.mEditName.getText().toString(), activity.mEditPassWord.getText().toString(), activity.policyAccepted);
    }
}
