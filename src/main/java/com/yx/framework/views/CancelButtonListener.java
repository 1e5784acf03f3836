package com.yx.framework.views;

import android.view.View;

/**
 * Click handler for the cancel button of a MessageDialog.
 */
class CancelButtonListener extends ClickListener {
    final MessageDialog dialog;


    CancelButtonListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleClick(View v) {
        // The cancel callback is optional; with none set, the click only closes the dialog.
        if (dialog.cancelCallback != null) {
            dialog.cancelCallback.onClick();
        }
        // Dismisses after the callback, so the callback runs while the dialog is still open.
        dialog.dismiss();

    }
}
