/*
 * Finishes the UpdateManager's activity and sets its cancelled flag, which the download loop
 * checks after each chunk to stop.
 */
package com.renbenix.elecvehicle.ui.main.activity;

class DownloadCancelListener implements DownloadApkDialog.DownloadCancelCallback {

    final UpdateManager owner;

    DownloadCancelListener(UpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void cancel() {
        owner.activity.finish();
        owner.cancelled = true;
    }
}
