/*
 * Handles the bind dialog's callbacks for the start activity. Cancelling asks the user to confirm
 * through a message dialog wired to the confirm and dismiss listeners, and a bind start flags the
 * dialog as visible.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.app.Dialog;

import com.renbenix.elecvehicle.ui.mine.BindVehDialog;
import com.yx.framework.views.MessageDialog;

class BindVehicleCancelListener implements BindVehDialog.Callback
{
    final BindVehicleStartActivity activity;

    BindVehicleCancelListener(BindVehicleStartActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCancel()
    {
        Dialog dialog = new MessageDialog(this.activity, new BindCancelConfirmListener(this), new BindCancelDismissListener(this), "是否取消本次绑定");
        // The prompt is built first, but it is not shown once the activity is finishing.
        if (this.activity.isFinishing())
        {
            return;
        }
        dialog.show();
    }

    @Override
    public void onBindStart()
    {
        this.activity.dialogVisible = true;
    }
}
