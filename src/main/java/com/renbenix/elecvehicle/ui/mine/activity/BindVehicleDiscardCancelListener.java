/*
 * Cancel action of the discard-binding dialog. It does nothing, so the bind screen stays open.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.yx.framework.views.MessageDialog;

class BindVehicleDiscardCancelListener implements MessageDialog.CancelCallback {
  final BindVehicleDiscardDialogListener owner;

  BindVehicleDiscardCancelListener(BindVehicleDiscardDialogListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick() {

  }
}
