/*
 * Checks permissions before updating. Storage read and write must both be granted; otherwise a
 * dialog asks the user to grant them and closes through ExitOrFinishCallback. On API 26 and above
 * the app also needs permission to install from unknown sources. Without it, a toast shows and the
 * settings screen for this app opens. With it, startUpdate runs. Below API 26 the download service
 * starts directly.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.RequiresApi;

import app.util.PermissionUtils;

import com.yx.framework.views.MessageDialog;
import com.yx.framework.views.ToastHelper;

/**
 * 用户确认点击
 */
class InstallPermissionClickListener implements MessageDialog.ConfirmCallback {

    final UpdateVersionActivity activity;

    InstallPermissionClickListener(UpdateVersionActivity activity) {
        this.activity = activity;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onClick() {
        if (PermissionUtils.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) && PermissionUtils.hasPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean haveInstallPermission;
                // 先获取是否有安装未知来源应用的权限
                haveInstallPermission = activity.getPackageManager().canRequestPackageInstalls();
                if (!haveInstallPermission) {// 没有权限
                    ToastHelper toastHelper = new ToastHelper();
                    toastHelper.showToast(activity, "请开启安装未知应用权限");
                    // The package: URI points the settings screen at this app only rather than the
                    // full list of apps.
                    Uri packageURI = Uri.parse("package:" + activity.getPackageName());
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                    // The result comes back to the activity with request code 1 when the user
                    // leaves the settings screen.
                    activity.startActivityForResult(intent, 1);
                } else {//有权限直接安装
                    activity.startUpdate();
                }
            } else {//26以下
                activity.startDownloadService();
            }
        } else {
            //用户不同意，自行处理即可
            MessageDialog messageDialog = new MessageDialog(activity, new ExitOrFinishCallback(activity), "您还没有授权“读写存储”权限，请在“设置”中开启，请开启后升级");
            messageDialog.show();
        }
    }
}
