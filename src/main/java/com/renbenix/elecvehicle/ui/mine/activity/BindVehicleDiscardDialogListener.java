/*
 * Click handler that asks whether to give up the current vehicle binding. Confirming closes the
 * screen, and cancelling does nothing.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.app.Dialog;
import android.view.View;

import com.yx.framework.views.ClickListener;
import com.yx.framework.views.MessageDialog;

class BindVehicleDiscardDialogListener extends ClickListener {
  final BindVehicleStartActivity activity;

  BindVehicleDiscardDialogListener(BindVehicleStartActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    Dialog dialog = new MessageDialog(activity,
        new BindVehicleDiscardConfirmListener(this),
        new BindVehicleDiscardCancelListener(this), "是否放弃本次绑定车辆");
    // Showing is skipped once the activity is finishing, since its window may no longer accept a
    // dialog.
    if (activity.isFinishing()) {
      return;
    }
    dialog.show();
  }
}
