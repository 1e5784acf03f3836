/*
 * Cancel callback for a MessageDialog raised from BindVehicleDialogListener; it holds that
 * listener as owner.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.yx.framework.views.MessageDialog;

/**
 * Click callback with no action. Choosing this dialog button has no effect beyond what the dialog
 * itself does.
 */
class BindVehicleExitCancelListener implements MessageDialog.CancelCallback {
    final BindVehicleDialogListener owner;

    BindVehicleExitCancelListener(BindVehicleDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick() {
    }
}
