/*
 * Puts the capture screen back to scanning when its countdown loading dialog ends, whether the
 * user cancelled it or the countdown ran out; both callbacks do the same.
 */
package com.renbenix.elecvehicle.ui.mine.view.zbar;

import com.yx.framework.views.CountdownDialog;

/**
 * The device lookup was cancelled or timed out: scanning goes on.
 */
class LoadingCancelListener implements CountdownDialog.Callback {
    final CaptureActivity activity;

    LoadingCancelListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.restartScan();
    }

    @Override
    public void onfinish() {
        activity.restartScan();
    }
}
