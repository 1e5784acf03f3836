/*
 * Confirm callback for the end-tracking button; it does nothing itself, so the session stays
 * stopped with both timers already cancelled.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import com.yx.framework.views.MessageDialog;

class DialogEmptyConfirmListener implements MessageDialog.ConfirmCallback {
    final CarTrackStopDialogListener host;

    DialogEmptyConfirmListener(CarTrackStopDialogListener host) {
        this.host = host;
    }

    @Override
    public void onClick() {
    }
}
