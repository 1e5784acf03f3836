/*
 * Handles a cancel of CountdownDialog: stops and drops its timer so no onFinish follows, then
 * calls onCancel once and clears the callback until reset().
 */
package com.yx.framework.views;

import android.content.DialogInterface;

class ProgressDialogCancelListener implements DialogInterface.OnCancelListener {
    ProgressDialogCancelListener(CountdownDialog countdownDialog) {
        super();
        this.dialog = countdownDialog;
    }

    final CountdownDialog dialog;

    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.dialog.timer != null) {
            this.dialog.timer.cancel();
            this.dialog.timer = null;
        }

        if (this.dialog.callback != null) {
            this.dialog.callback.onCancel();
            this.dialog.callback = null;
        }
    }
}
