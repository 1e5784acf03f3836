package com.renbenix.elecvehicle.ui;

import app.util.NumberUtils;

import com.yx.framework.views.MessageDialog;

/**
 * Confirm callback for a MainTabFragementActivity dialog; it hands the activity to
 * NumberUtils.openAppSettings.
 */
class MainTabClickListener implements MessageDialog.ConfirmCallback {
    final com.renbenix.elecvehicle.ui.MainTabFragementActivity activity;

    MainTabClickListener(com.renbenix.elecvehicle.ui.MainTabFragementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        NumberUtils.openAppSettings(activity);
    }
}
