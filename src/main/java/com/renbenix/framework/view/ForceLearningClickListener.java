/*
 * Forwards a tap on ForceLearningDialog's learn area to confirmListener. The field is read at
 * click time, so a listener set later is the one used, and a null listener makes the tap do
 * nothing.
 */
package com.renbenix.framework.view;

import android.view.View;

class ForceLearningClickListener implements View.OnClickListener {
    final ForceLearningDialog dialog;


    ForceLearningClickListener(ForceLearningDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        if (dialog.confirmListener != null) {
            dialog.confirmListener.onConfirm();
        }
    }
}
