/*
 * Confirm callback that starts the update through UpdateVersionActivity.startUpdate; unlike
 * InstallPermissionClickListener, it checks no permissions first.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.yx.framework.views.MessageDialog;

class InstallClickListener implements MessageDialog.ConfirmCallback {
    final UpdateVersionActivity activity;

    InstallClickListener(UpdateVersionActivity activity) {
        this.activity  = activity;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onClick() {
        // The service's connection starts the download once it is bound.
        activity.startUpdate();
    }
}
