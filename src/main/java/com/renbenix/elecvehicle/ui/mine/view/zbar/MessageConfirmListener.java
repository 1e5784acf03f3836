/*
 * Confirm callback of that message dialog; it calls the capture screen's restartScan so another
 * code can be read.
 */
package com.renbenix.elecvehicle.ui.mine.view.zbar;

import com.yx.framework.views.MessageDialog;

/**
 * Scan again after a failed device lookup.
 */
class MessageConfirmListener implements MessageDialog.ConfirmCallback {
    final CaptureActivity activity;

    MessageConfirmListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.restartScan();
    }
}
