/*
 * Confirm callback for the dialog shown when the camera cannot start. Confirming closes the scan
 * activity.
 */
package com.renbenix.elecvehicle.ui.mine.view.zbar;

import com.yx.framework.views.MessageDialog;

/**
 * The camera cannot start: the scan screen closes.
 */
class CameraErrorDialogListener implements MessageDialog.ConfirmCallback {
    final CaptureActivity activity;

    CameraErrorDialogListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.finish();
    }
}
