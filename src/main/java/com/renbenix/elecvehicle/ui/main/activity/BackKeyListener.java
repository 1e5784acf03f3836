/*
 * Consumes the Back key by returning true, so the update download dialog cannot be closed that
 * way; every other key returns false and is handled normally. The stored dialog is not consulted.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {

    final DownloadApkDialog dialog;

    BackKeyListener(DownloadApkDialog apkDialog) {
        dialog = apkDialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return false;
        }
    }
}
