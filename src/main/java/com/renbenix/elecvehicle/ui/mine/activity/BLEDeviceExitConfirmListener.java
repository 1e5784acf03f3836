/*
 * Confirm action of the leave-without-connecting dialog: it queues presenter.release on the
 * activity's handler, then finishes the activity.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.yx.framework.views.MessageDialog;

class BLEDeviceExitConfirmListener implements MessageDialog.ConfirmCallback {
  final BLEDeviceBackListener owner;

  BLEDeviceExitConfirmListener(BLEDeviceBackListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick() {
    // The release is posted rather than called directly, so it runs on a later turn of the
    // handler's looper, after finish() below has been requested.
    owner.activity.handler.post(() -> {
      owner.activity.presenter.release(owner.activity);
    });
    owner.activity.finish();
  }
}
