/*
 * Confirm action of the discard-binding dialog: it finishes the bind screen, reached through the
 * owning click listener's activity field.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.yx.framework.views.MessageDialog;

class BindVehicleDiscardConfirmListener implements MessageDialog.ConfirmCallback {
  final BindVehicleDiscardDialogListener owner;

  BindVehicleDiscardConfirmListener(BindVehicleDiscardDialogListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick() {
    owner.activity.finish();
  }
}
