/*
 * Dialog cancel callback that finishes the car-tracking activity, so pressing the dialog's cancel
 * button leaves the tracking screen entirely.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import com.yx.framework.views.MessageDialog;

class CarTrackCloseListener implements MessageDialog.CancelCallback {
    final CarTrackNewActivity activity;

    CarTrackCloseListener(CarTrackNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        this.activity.finish();
    }
}
