/*
 * Handles the restart button of the tracking-ended dialog by calling loadLastPosition on the
 * activity reached through its host listener.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import com.yx.framework.views.MessageDialog;

class DialogCancelListener implements MessageDialog.CancelCallback {
    final CarTrackStopDialogListener host;

    DialogCancelListener(CarTrackStopDialogListener host) {
        this.host = host;
    }

    @Override
    public void onClick() {
        this.host.activity.loadLastPosition();
    }
}
