/*
 * Cancel callback for the feedback screen's message dialog; its onClick body is empty, so
 * cancelling changes no state.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.yx.framework.views.MessageDialog;

class OnlineFeedbackCancelListener implements MessageDialog.CancelCallback {
    final OnlineFeedbackActivity activity;

    OnlineFeedbackCancelListener(OnlineFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {

    }
}
