/*
 * Cancel callback for a MessageDialog that holds an OnlineFeedbackActivity but takes no action
 * when invoked.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.yx.framework.views.MessageDialog;

class OnlineFeedbackListener implements MessageDialog.CancelCallback {
  final OnlineFeedbackActivity activity;

  OnlineFeedbackListener(OnlineFeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick() {
  }
}
