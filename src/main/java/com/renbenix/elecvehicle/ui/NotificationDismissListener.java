/*
 * Handles the middle button of a MessageDialog by storing true under "notification_no_anymore" in
 * PrefHelper; the activity passed in is kept in a field and not used in onClick.
 */
package com.renbenix.elecvehicle.ui;

import app.util.PrefHelper;

import com.yx.framework.views.MessageDialog;

class NotificationDismissListener implements MessageDialog.MiddleCallback {
    final com.renbenix.elecvehicle.ui.MainTabFragementActivity activity;

    NotificationDismissListener(com.renbenix.elecvehicle.ui.MainTabFragementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        PrefHelper.putBoolean("notification_no_anymore", true);
    }
}
