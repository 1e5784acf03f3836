/*
 * Service connection for UpdateVersionActivity. Once DownloadService binds, it stores the binder
 * on the activity. If the version info has a download path, it starts downloading that path under
 * the version name. Disconnection does nothing, so downloadBinder keeps the last binder.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.RequiresApi;

import com.renbenix.elecvehicle.ui.main.presenter.DownloadService;

class DownloadServiceConnection implements ServiceConnection {

    final UpdateVersionActivity activity;

    DownloadServiceConnection(UpdateVersionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        activity.downloadBinder = (DownloadService.DownloadBinder) service;
        // Without version info or a path, the binder is still stored but no download starts.
        if (activity.versionBean != null && activity.versionBean.getPath() != null) {
            activity.downloadBinder.startDownload(activity.versionBean.getPath(),
                activity.versionBean.getVersionName());
        }
    }
}
