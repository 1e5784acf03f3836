/*
 * Calls the dialog listener's reset and then dismisses the dialog, in the same order as the
 * confirm button.
 */
package com.renbenix.elecvehicle.ui.safe.activity;

import android.view.View;

class ResetClickListener implements View.OnClickListener {

    final SafeEduFilterDialog dialog;

    ResetClickListener(SafeEduFilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.listener.reset();
        dialog.getDialog().dismiss();
    }
}
