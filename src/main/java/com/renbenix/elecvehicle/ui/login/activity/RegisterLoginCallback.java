/*
 * Receives the result of an enterprise network validity check made before registration, carrying
 * the phone, password and SMS code captured when the check began. A failure only updates the
 * shared invalid-network flag. A success clears the flag, repeats the check with no callback and
 * submits the registration.
 */
package com.renbenix.elecvehicle.ui.login.activity;

import com.renbenix.elecvehicle.CrmApplication;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class RegisterLoginCallback implements YXProtocolCallback<BaseAckBean> {
    final RegisterActivity activity;
    final String phone;
    final String password;
    final String smsCode;

    RegisterLoginCallback(RegisterActivity activity, String phone, String password, String smsCode) {
        this.activity = activity;
        this.phone = phone;
        this.password = password;
        this.smsCode = smsCode;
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
        activity.presenter.register(phone, password, smsCode);
    }
}
