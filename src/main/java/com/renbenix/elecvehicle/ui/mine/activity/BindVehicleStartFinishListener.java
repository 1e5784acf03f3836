/*
 * Cancel callback for a message dialog on the bind screen. Unlike BindVehicleStartCancelListener,
 * choosing it finishes BindVehicleStartActivity.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.yx.framework.views.MessageDialog;

class BindVehicleStartFinishListener implements MessageDialog.CancelCallback {
  final BindVehicleStartActivity activity;

  BindVehicleStartFinishListener(BindVehicleStartActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick() {
    activity.finish();
  }
}
