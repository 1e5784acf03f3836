/*
 * Handles the cancel button. If the fragment still has a dialog, it runs the cancel callback when
 * one is set and then dismisses the dialog. Without a dialog the click does nothing.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import android.view.View;

class DownloadCancelClickListener implements View.OnClickListener {
    final DownloadApkDialog dialog;

    DownloadCancelClickListener(DownloadApkDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.getDialog() != null) {
            if (dialog.cancelCallback != null) dialog.cancelCallback.cancel();
            dialog.getDialog().dismiss();
        }
    }
}
