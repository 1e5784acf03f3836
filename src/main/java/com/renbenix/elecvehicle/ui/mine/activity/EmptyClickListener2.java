package com.renbenix.elecvehicle.ui.mine.activity;

import com.yx.framework.views.MessageDialog;

/**
 * Click callback with no action. Choosing this dialog button has no effect beyond what the dialog
 * itself does.
 */
class EmptyClickListener2 implements MessageDialog.CancelCallback {
    final BindVehicleDialogListener owner;

    EmptyClickListener2(BindVehicleDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick() {
    }
}
