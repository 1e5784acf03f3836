/*
 * Confirm callback for the dialog offering to start tracking; confirming hands control to the
 * activity's loadLastPosition method.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import com.yx.framework.views.MessageDialog;

class CarTrackStartDialogListener implements MessageDialog.ConfirmCallback {
    final CarTrackNewActivity activity;

    CarTrackStartDialogListener(CarTrackNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        this.activity.loadLastPosition();
    }
}
