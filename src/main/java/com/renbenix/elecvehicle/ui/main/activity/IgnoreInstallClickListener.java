/*
 * Cancel callback for an install dialog; clicking it stores true under
 * "PERFERENCES_IGNORE_INSTALL" in preferences and does nothing else.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import app.util.PrefHelper;

import com.yx.framework.views.MessageDialog;

class IgnoreInstallClickListener implements MessageDialog.CancelCallback {
    final MainFragment fragment;

    IgnoreInstallClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        PrefHelper.putBoolean("PERFERENCES_IGNORE_INSTALL", true);
    }
}
