/*
 * Confirm callback for leaving the feedback screen: it deletes the photo files the activity holds,
 * then closes the screen.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.yx.framework.views.MessageDialog;

class OnlineFeedbackExitListener implements MessageDialog.ConfirmCallback {
    final OnlineFeedbackActivity activity;

    OnlineFeedbackExitListener(OnlineFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.deletePhotoFiles();
        activity.finish();
    }
}
