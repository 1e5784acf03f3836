/*
 * On dialog confirmation, asks the host tab activity to refresh its current fragment; the cast
 * throws ClassCastException if the fragment's activity is another type.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import com.renbenix.elecvehicle.ui.MainTabFragementActivity;
import com.yx.framework.views.MessageDialog;

class TabReturnListener implements MessageDialog.ConfirmCallback {
    final MainFragment fragment;

    TabReturnListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        ((MainTabFragementActivity) fragment.activity).refreshCurrentFragment();
    }
}
