/*
 * Cancel callback that closes BindVehicleActivity when the dialog's cancel button is pressed.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.yx.framework.views.MessageDialog;

class BindVehicleDialogCloseListener implements MessageDialog.CancelCallback {
    final BindVehicleActivity activity;

    BindVehicleDialogCloseListener(BindVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.finish();
    }
}
