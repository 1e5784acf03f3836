/*
 * Sends a change-password request for the signed-in user and cancels it on stop;
 * ChangePasswordCallback reports the result.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.ui.mine.view.PasswordView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

import app.util.PrefHelper;

public class PasswordPresenter extends BasePresenter {
    PasswordView view;

    public PasswordPresenter(PasswordView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
        System.gc();
    }

    @Override
    public void stop() {
        YXProtocolAPI.stopChangePassword();
    }

    public void changePassword(String oldPwd, String newPwd) {
        // The user id comes from the "userid" preference, falling back to 0 when none is stored.
        // No dialog opens here.
        YXProtocolAPI.changePassword(PrefHelper.getLong("userid", 0L), oldPwd, newPwd, new ChangePasswordCallback(this));
    }

}
