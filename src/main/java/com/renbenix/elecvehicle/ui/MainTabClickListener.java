package com.renbenix.elecvehicle.ui;

import common.base.app.util.ExitVirtualCancel;

import com.yx.framework.views.MessageDialog;

/**
 * Confirm callback for a MainTabFragementActivity dialog; it hands the activity to
 * ExitVirtualCancel.open.
 */
class MainTabClickListener implements MessageDialog.ConfirmCallback {
    final com.renbenix.elecvehicle.ui.MainTabFragementActivity activity;

    MainTabClickListener(com.renbenix.elecvehicle.ui.MainTabFragementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        ExitVirtualCancel.open(activity);
    }
}
