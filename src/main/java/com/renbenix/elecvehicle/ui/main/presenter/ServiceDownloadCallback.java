/*
 * Turns DownloadTask events into updates of the service's notification ID 1 and short toasts.
 * Every event except onProgress sets service.downloadTask to null, which lets
 * DownloadBinder.startDownload begin a new download.
 */
package com.renbenix.elecvehicle.ui.main.presenter;

import android.app.Notification;
import android.os.Build;

import androidx.annotation.RequiresApi;

import app.util.ApnManager;

import com.renbenix.elecvehicle.config.AppConfig;
import com.yx.framework.views.ToastHelper;

class ServiceDownloadCallback implements DownloadCallback {

    final DownloadService service;

    ServiceDownloadCallback(DownloadService downloadService) {
        service = downloadService;
    }

    @Override
    public void onCancelled() {
        service.downloadTask = null;
        new ToastHelper().showToast(service, "取消");
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onError() {
        service.downloadTask = null;
        // Leaving the foreground first removes the ongoing notification, and the failure notice
        // posted under the same ID then replaces it as an ordinary notification.
        service.stopForeground(true);
        Notification notification = service.buildNotification("下载失败，请稍后重试", -1);
        service.getNotificationManager().notify(1, notification);
        // The toast text separates a lost connection from other failures.
        if (ApnManager.isNetworkConnected(service)) {
            new ToastHelper().showToast( service,"下载失败，请稍后重试");
        } else {
            new ToastHelper().showToast(service, "网络不可用，请检查网络设置");
        }
    }

    @Override
    public void onPaused() {
        service.downloadTask = null;
        new ToastHelper().showToast( service,"暂停");
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onProgress(int progress) {
        // Leaves downloadTask set, since the download is still running.
        Notification notification;
        notification = service.buildNotification("最新版本下载中", progress);
        service.getNotificationManager().notify(1, notification);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onSuccess() {
        service.downloadTask = null;
        // 下载成功时将前台服务通知关闭，并创建一个下载成功的通知
        service.stopForeground(true);
        // A progress of -2 selects the notification whose tap installs the APK when the downloaded
        // version differs from the installed one.
        Notification notification = service.buildNotification("新版本下载成功，点击去安装", -2);
        service.getNotificationManager().notify(1, notification);
        // After the toast the installer is opened at once, using the same UPDATE_DIR path the
        // notification uses.
        new ToastHelper().showToast(service, "下载成功");
        //安装
        DownloadService.installApk(service.getApplicationContext(),AppConfig.UPDATE_DIR + service.apkUrl.substring(service.apkUrl.lastIndexOf("/")));
    }

}
