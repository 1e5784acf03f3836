/*
 * Confirm callback whose onClick is empty, so confirming runs no action here. The owner is stored
 * but never read.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.yx.framework.views.MessageDialog;

class EmptyClickListener implements MessageDialog.ConfirmCallback {
  final BondedDeviceItemClickListener owner;

  EmptyClickListener(BondedDeviceItemClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick() {

  }
}
