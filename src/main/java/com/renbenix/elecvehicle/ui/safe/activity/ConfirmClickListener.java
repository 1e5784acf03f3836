/*
 * Calls the dialog listener's onConfirm and then dismisses the dialog, so the listener runs while
 * the dialog is still showing.
 */
package com.renbenix.elecvehicle.ui.safe.activity;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final SafeEduFilterDialog dialog;

    ConfirmClickListener(SafeEduFilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.listener.onConfirm();
        dialog.getDialog().dismiss();
    }
}
