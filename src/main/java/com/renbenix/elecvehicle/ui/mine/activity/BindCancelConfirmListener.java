/*
 * Runs when the user confirms abandoning the bind: it closes the start activity's dialog and then
 * finishes that activity, reaching it through the creating listener.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.yx.framework.views.MessageDialog;

class BindCancelConfirmListener implements MessageDialog.ConfirmCallback
{
    final BindVehicleCancelListener bindStartRef;

    BindCancelConfirmListener(BindVehicleCancelListener cancelListener)
    {
        this.bindStartRef = cancelListener;
    }

    @Override
    public void onClick()
    {
        this.bindStartRef.activity.dismissDialog();
        this.bindStartRef.activity.finish();
    }
}
