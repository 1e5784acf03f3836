/*
 * Closes a MessageDialog. For a forced update it exits the whole app; otherwise it only finishes
 * UpdateVersionActivity and leaves the rest of the app running.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import com.renbenix.elecvehicle.CrmApplication;
import com.yx.framework.views.MessageDialog;

class ExitOrFinishCallback implements MessageDialog.CancelCallback {

    final UpdateVersionActivity activity;

    ExitOrFinishCallback(UpdateVersionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        if (activity.forced) {
            CrmApplication.getApp().exitApp();
        } else {
            activity.finish();
        }
    }
}
