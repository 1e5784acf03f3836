/*
 * Handles the user declining the prompt to cancel binding: the callback does nothing at all and
 * never uses the listener reference it keeps.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.yx.framework.views.MessageDialog;

class BindCancelDismissListener implements MessageDialog.CancelCallback
{
    final BindVehicleCancelListener bindStartRef;

    BindCancelDismissListener(BindVehicleCancelListener cancelListener)
    {
        this.bindStartRef = cancelListener;
    }

    @Override
    public void onClick()
    {
        // 取消时不做处理
    }
}
