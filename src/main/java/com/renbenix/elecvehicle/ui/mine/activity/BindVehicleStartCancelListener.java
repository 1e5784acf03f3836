/*
 * Cancel callback for a message dialog on the bind screen. It does nothing when chosen, so the
 * activity stays open.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.yx.framework.views.MessageDialog;

class BindVehicleStartCancelListener implements MessageDialog.CancelCallback {
  final BindVehicleStartActivity activity;

  BindVehicleStartCancelListener(BindVehicleStartActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick() {

  }
}
