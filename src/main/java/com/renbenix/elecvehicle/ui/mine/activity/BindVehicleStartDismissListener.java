/*
 * Confirm callback for a message dialog on the bind screen; choosing it finishes
 * BindVehicleStartActivity.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.yx.framework.views.MessageDialog;

class BindVehicleStartDismissListener implements MessageDialog.ConfirmCallback {
  final BindVehicleStartActivity activity;

  BindVehicleStartDismissListener(BindVehicleStartActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick() {
    activity.finish();
  }
}
