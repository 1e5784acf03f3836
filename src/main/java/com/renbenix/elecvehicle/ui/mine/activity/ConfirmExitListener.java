package com.renbenix.elecvehicle.ui.mine.activity;

import com.yx.framework.views.MessageDialog;

class ConfirmExitListener
        implements MessageDialog.ConfirmCallback {

    final BindVehicleDialogListener holder;

    ConfirmExitListener (BindVehicleDialogListener bvd) {
        this.holder = bvd;
    }

    /**
     * The dialog is dismissed before finish, so it acts while the activity is still open.
     */
    @Override
    public void onClick() {
        holder.activity.dismissVehicleDialog ();
        holder.activity.finish ();
    }
}
