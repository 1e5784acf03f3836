/*
 * Confirm callback for a dialog: on click it checks connectivity with ApnManager, then either
 * shows a network-unavailable toast or passes the stored action string and the fragment's activity
 * to MainFragment.installApk.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import app.util.ApnManager;

import com.yx.framework.views.MessageDialog;
import com.yx.framework.views.ToastHelper;

class NetworkRetryClickListener implements MessageDialog.ConfirmCallback {
    final String action;
    final MainFragment fragment;

    NetworkRetryClickListener(MainFragment fragment, String action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick() {
        if (!ApnManager.isNetworkConnected(fragment.activity)) {
            new ToastHelper().showToast(fragment.activity, "网络不可用，请检查网络设置");
        } else {
            MainFragment.installApk(fragment.activity, action);
        }
    }
}
