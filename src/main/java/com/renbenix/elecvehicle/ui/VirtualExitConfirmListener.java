/*
 * Handles the confirm button of the back-key exit dialog: it writes false under "virtual_tours" in
 * PrefHelper and then finishes the activity, whose onDestroy stops BluetoothService.
 */
package com.renbenix.elecvehicle.ui;

import app.util.PrefHelper;

import com.yx.framework.views.MessageDialog;

class VirtualExitConfirmListener implements MessageDialog.ConfirmCallback {
    final com.renbenix.elecvehicle.ui.MainTabVirtualFragementActivity activity;

    VirtualExitConfirmListener(com.renbenix.elecvehicle.ui.MainTabVirtualFragementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        PrefHelper.putBoolean("virtual_tours", false);

        activity.finish();
    }
}
