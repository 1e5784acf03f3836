/*
 * Handles the cancel button of the back-key exit dialog in MainTabVirtualFragementActivity; it
 * leaves the activity and the "virtual_tours" preference unchanged.
 */
package com.renbenix.elecvehicle.ui;

import com.yx.framework.views.MessageDialog;

class VirtualExitCancelListener implements MessageDialog.CancelCallback {
    final com.renbenix.elecvehicle.ui.MainTabVirtualFragementActivity activity;

    VirtualExitCancelListener(com.renbenix.elecvehicle.ui.MainTabVirtualFragementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        // 取消时不做处理
    }
}
