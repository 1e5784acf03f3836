/*
 * Receives the result of an enterprise network validity check on the WeChat path. A failure only
 * records whether the network was reported invalid. A success clears that mark, repeats the check
 * with no callback and asks the presenter to check the WeChat binding.
 */
package com.renbenix.elecvehicle.ui.login.activity;

import com.renbenix.elecvehicle.CrmApplication;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class LoginAccountCallback implements YXProtocolCallback<BaseAckBean> {
    final LoginActivity.WxLoginReceiver callback;

    LoginAccountCallback(LoginActivity.WxLoginReceiver callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Throwable throwable) {
        // A null message leaves the shared flag unchanged.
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
        // Code 1 is paired with wxOpenId here, while the QQ path sends 2 with qqOpenId.
        callback.activity.loginPresenter.checkBindWxQQ((byte) 1, callback.activity.wxOpenId);
    }
}
