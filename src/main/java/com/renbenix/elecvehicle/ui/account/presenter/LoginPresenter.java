/*
 * Drives the login screen. login validates input, clears stored preferences when the mobile number
 * changes, and sends the request that LoginCallback completes. checkBindWxQQ and getUserVehicles
 * start the bind-status and vehicle-list requests. Each callback reaches back into the view field.
 */
package com.renbenix.elecvehicle.ui.account.presenter;

import app.util.PrefHelper;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.config.DataCleaner;
import com.renbenix.elecvehicle.ui.bind.BindWxQqView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

public class LoginPresenter extends BasePresenter {
    /**
     * Package-visible so that LoginCallback, IsBindCallback and VehicleCallback can call it
     * directly.
     */
    BindWxQqView view;

    public LoginPresenter(BindWxQqView view) {
        this.view = view;
    }
    @Override
    public void onDestroy() {
        // Cleared on destroy. Any callback that arrives later dereferences presenter.view.
        this.view=null;
        System.gc();
    }
    @Override
    public void stop() {
        YXProtocolAPI.stopLogin();
    }
    public void login(final byte loginType, final String extra, final String mobile, final String password, boolean isCheck) {
        // Only loginType 0x00 requires a mobile and password. For example, a mobile of "  " trims
        // to length 0 and gets the input toast. Other types skip this check, but mobile is still
        // dereferenced below, so it must be non-null.
        if (loginType == 0x00 && (mobile.trim().length() <= 0 || password.trim().length() <= 0)) {
            view.toast(R.string.login_loginactivity_input_namepassword);
            return;
        }
        // The policy checkbox is checked after the input, so empty fields are reported first.
        if (!isCheck) {
            view.toast(R.string.login_loginactivity_agree_policy);
            return;
        }

        // If the mobile differs from the stored "usermobile", all preferences are wiped before
        // logging in, so a new account never inherits the previous session's values.
        if (mobile.equals(PrefHelper.getString("usermobile"))) {
            doLogin(loginType, extra, mobile, password);
        } else {
            DataCleaner.clearPreferences();
            doLogin(loginType, extra, mobile, password);
        }
    }

    private void doLogin(byte loginType, String extra, String mobile, String password) {
        // The dialog opened here is closed by LoginCallback on failure or rejection.
        view.showLoadingDialog("正在提交");
        YXProtocolAPI.login(loginType, extra, mobile, password, new LoginCallback(this, mobile, password));
    }

    public void checkBindWxQQ(final byte loginType, final String openId) {
        view.showLoadingDialog("正在提交");
        YXProtocolAPI.isBindWxQQ(loginType, openId, new IsBindCallback(this));
    }
    /**
     * No dialog is opened here, yet VehicleCallback still calls dismissLoadingDialog.
     */
    public void getUserVehicles(long uId) {
        YXProtocolAPI.getAppUserVehicles(uId, new VehicleCallback(this));
    }
}
