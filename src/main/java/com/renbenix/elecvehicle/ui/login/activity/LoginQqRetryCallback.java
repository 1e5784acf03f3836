/*
 * Finishes a QQ login that had to wait for an enterprise network re-check; QqLoginUiListener
 * creates it only when the shared flag marks the network invalid. A failure just updates that
 * flag. A success clears the flag, repeats the check with no callback and asks the presenter to
 * check the QQ binding.
 */
package com.renbenix.elecvehicle.ui.login.activity;

import com.renbenix.elecvehicle.CrmApplication;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class LoginQqRetryCallback implements YXProtocolCallback<BaseAckBean> {
    final QqLoginUiListener parent;

    LoginQqRetryCallback(QqLoginUiListener parent) {
        this.parent = parent;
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
        // Reaches the activity through the listener chain; code 2 with qqOpenId matches the direct
        // call in QqLoginUiListener.
        parent.callback.activity.loginPresenter.checkBindWxQQ((byte) 2, parent.callback.activity.qqOpenId);
    }
}
