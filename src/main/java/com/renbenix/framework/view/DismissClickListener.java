/*
 * Closes a VehicleSelectDialog on click without telling any listener, and does nothing when
 * getDialog() returns null.
 */
package com.renbenix.framework.view;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final VehicleSelectDialog dialog;


    DismissClickListener(VehicleSelectDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        if (dialog.getDialog() != null) {
            dialog.getDialog().dismiss();
        }
    }
}
