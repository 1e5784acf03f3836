/*
 * A confirm callback for a MessageDialog that opens the system wireless settings screen through
 * Settings.ACTION_WIRELESS_SETTINGS from the login activity, then shows the
 * login_loginactivity_please_opennet string as a toast.
 */
package com.renbenix.elecvehicle.ui.login.activity;

import android.content.Intent;
import android.provider.Settings;

import com.renbenix.elecvehicle.R;
import com.yx.framework.views.MessageDialog;
import com.yx.framework.views.ToastHelper;

class LoginWifiSettingsListener implements MessageDialog.ConfirmCallback {
    final LoginActivity activity;

    LoginWifiSettingsListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        activity.startActivity(intent);
        new ToastHelper().showToast(activity, R.string.login_loginactivity_please_opennet);
    }
}
