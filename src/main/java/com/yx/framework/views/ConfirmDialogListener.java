/*
 * Reads the dialog's confirmCallback at click time, so a callback set after this listener is made
 * is still used.
 */
package com.yx.framework.views;

import android.view.View;

/**
 * Click handler for the confirm button of a MessageDialog.
 */
class ConfirmDialogListener extends ClickListener {
    final MessageDialog dialog;


    ConfirmDialogListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleClick(View v) {
        // The confirm callback is optional; with none set, the click only closes the dialog.
        if (dialog.confirmCallback != null) {
            dialog.confirmCallback.onClick();
        }
        // Dismisses after the callback runs, so the callback sees the dialog still open.
        dialog.dismiss();

    }
}
