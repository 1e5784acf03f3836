package com.yx.framework.views;

import android.content.DialogInterface;

/**
 * Turns a cancel (back or outside touch) into a dismiss of the ChoiceDialog.
 */
class DismissCancelListener implements DialogInterface.OnCancelListener {
    final ChoiceDialog dialog;

    DismissCancelListener(ChoiceDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * This method will be invoked when the dialog is canceled.
     *
     * @param dialog The dialog that was canceled will be passed into the method.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        this.dialog.dismiss();
    }
}
