/*
 * Handles the confirm button of a MessageDialog by deleting the feedback's photo files and then
 * closing the feedback activity.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.yx.framework.views.MessageDialog;

class OnlineFeedbackConfirmListener implements MessageDialog.ConfirmCallback {
  final OnlineFeedbackActivity activity;

  OnlineFeedbackConfirmListener(OnlineFeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick() {
    this.activity.deletePhotoFiles();
    this.activity.finish();
  }
}
