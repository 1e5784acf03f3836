/*
 * Sends a login request for a LoginView and lets PhoneLoginCallback complete it. No state is kept
 * beyond the view.
 */
package com.renbenix.elecvehicle.ui.account.presenter;

import com.renbenix.elecvehicle.ui.bind.LoginView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

public class PhoneLoginPresenter extends BasePresenter {
    LoginView view;
    public PhoneLoginPresenter(LoginView view){
        this.view = view;
    }
    @Override
    public void onDestroy() {

    }

    @Override
    public void stop() {

    }

    /**
     * Unlike LoginPresenter.login, this does no input or policy check, opens no dialog and does
     * not clear preferences when the mobile changes.
     */
    public void login(final byte loginType, final String extra, final String mobile, final String password) {
        YXProtocolAPI.login(loginType, extra, mobile, password, new PhoneLoginCallback(this, mobile, password));
    }
}
