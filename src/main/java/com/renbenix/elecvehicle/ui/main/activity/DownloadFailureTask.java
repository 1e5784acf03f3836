/*
 * Runs on the UI thread after a failed download: it waits half a second, shows a failure toast and
 * finishes the owner's activity.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import app.crash.Logger;

import com.yx.framework.views.ToastHelper;

class DownloadFailureTask implements Runnable {

    final UpdateManager owner;

    DownloadFailureTask(UpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        try {
            // The 500 ms sleep blocks the UI thread. If it is interrupted, the interrupt flag is
            // set again so later code can see it, and the toast still shows.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            Logger.logError("UpdateManager", e.toString());
            try {
                throw new InterruptedException(e.toString());
            } catch (InterruptedException e1) {
                Thread.currentThread().interrupt();
            }
        }
        new ToastHelper().showToast(owner.activity, "下载失败");
        owner.activity.finish();
    }
}
