/*
 * Cancel callback for the forced-logout dialog that LocationHandler builds. It reaches the host
 * activity through the handler's fragment and asks MainTabFragementActivity to refresh its current
 * fragment.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import com.renbenix.elecvehicle.ui.MainTabFragementActivity;
import com.yx.framework.views.MessageDialog;

class LoginExpiredDialogListener implements MessageDialog.CancelCallback {
    final LocationHandler handler;

    LoginExpiredDialogListener(LocationHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick() {
        ((MainTabFragementActivity) handler.fragment.activity).refreshCurrentFragment();
    }
}
