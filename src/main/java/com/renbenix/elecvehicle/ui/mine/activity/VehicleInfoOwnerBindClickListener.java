/*
 * Confirm action of a dialog on the vehicle-info screen. It asks the presenter to bind the owner
 * for the current vehicle, passing the vehicle id and its current owner flag.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.yx.framework.views.MessageDialog;

class VehicleInfoOwnerBindClickListener implements MessageDialog.ConfirmCallback {
  final VehicleInfoActivity activity;

  VehicleInfoOwnerBindClickListener(VehicleInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick() {
    activity.vehicleInfoPresenter.bindOwner(activity.currentVehicle.getVid(),activity.currentVehicle.getIsOwner());
  }
}
