/*
 * Runnable that pushes a captured progress value into BindVehicleActivity's vehicleDialog, doing
 * nothing while that dialog is null.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

class BindVehicleRunnable implements Runnable {
  final BindVehicleActivity activity;
  final int position;

  BindVehicleRunnable(BindVehicleActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public void run() {
    if(activity.vehicleDialog != null) {
      activity.vehicleDialog.setProgress(position);
    }
  }
}
