/*
 * Relays BindVehDialog callbacks to BindVehicleActivity: starting a bind sets its dialogReady
 * flag, and cancelling asks for confirmation in a MessageDialog.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.app.Dialog;

import com.renbenix.elecvehicle.ui.mine.BindVehDialog;
import com.yx.framework.views.MessageDialog;

class BindVehicleDialogListener implements BindVehDialog.Callback {
  final BindVehicleActivity activity;

  BindVehicleDialogListener(BindVehicleActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onBindStart() {
    activity.dialogReady = true;
  }

  @Override
  public void onCancel() {
    Dialog messageDialog = new MessageDialog(activity, new ConfirmExitListener(this), new BindVehicleExitCancelListener(this), "是否取消本次绑定");
    // The dialog is built first but shown only while the activity is not finishing.
    if (activity.isFinishing()) return;
    messageDialog.show();
  }
}
