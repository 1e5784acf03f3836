package com.renbenix.elecvehicle.ui.mine.activity;

import com.yx.framework.views.MessageDialog;

class EmptyClickListener implements MessageDialog.ConfirmCallback {
  final DeviceItemClickListener2 owner;

  EmptyClickListener(DeviceItemClickListener2 owner) {
    this.owner = owner;
  }

  /**
   * Choosing confirm runs no code here.
   */
  @Override
  public void onClick() {

  }
}
