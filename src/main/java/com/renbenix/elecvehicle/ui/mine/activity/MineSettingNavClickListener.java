/*
 * Confirm callback for a MessageDialog that passes the user's confirmation straight to the
 * settings activity's presenter.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.yx.framework.views.MessageDialog;

class MineSettingNavClickListener implements MessageDialog.ConfirmCallback {
    final MineSettingActivity activity;

    MineSettingNavClickListener(MineSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.presenter.confirm();
    }
}
