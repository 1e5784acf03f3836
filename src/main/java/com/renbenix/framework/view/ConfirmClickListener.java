/*
 * Confirm handler for VehicleSelectDialog that calls the dialog's listener onConfirm first, then
 * dismisses only if getDialog() returns a dialog.
 */
package com.renbenix.framework.view;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final VehicleSelectDialog dialog;


    ConfirmClickListener(VehicleSelectDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        dialog.listener.onConfirm();
        if (dialog.getDialog() != null) {
            dialog.getDialog().dismiss();
        }
    }
}
