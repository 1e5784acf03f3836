/*
 * Cancel callback of the message dialog shown after a failed lookup; it finishes the capture
 * screen instead of scanning again.
 */
package com.renbenix.elecvehicle.ui.mine.view.zbar;

import com.yx.framework.views.MessageDialog;

/**
 * Gives up scanning after a failed device lookup.
 */
class MessageCancelListener implements MessageDialog.CancelCallback {
    final CaptureActivity activity;

    MessageCancelListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.finish();
    }
}
