/*
 * Runs when the version entry on the about-us screen is tapped. It checks whether the APK for the
 * offered version already sits, complete, in the update directory by comparing its size and MD5
 * with the VersionBean. On a match it offers an install dialog. Otherwise it clears the
 * ignore-install preference and opens UpdateVersionActivity with the bean.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.view.View;

import app.file.FileUtils;
import app.util.Md5Utils;
import app.util.PrefHelper;

import com.renbenix.elecvehicle.bean.VersionBean;
import com.renbenix.elecvehicle.config.AppConfig;
import com.renbenix.elecvehicle.ui.main.activity.UpdateVersionActivity;
import com.yx.framework.views.ClickListener;
import com.yx.framework.views.MessageDialog;

import java.io.File;
import java.io.IOException;

class VersionInstallClickListener extends ClickListener {
    final AboutUsActivity activity;
    final VersionBean bean;

    VersionInstallClickListener(AboutUsActivity act, VersionBean vb) {
        activity = act;
        bean = vb;
    }

    @Override
    public void onClick(View v) {
        // There is nothing to do without a download path or when the offered version name equals
        // the running one.
        if (bean.getPath() == null) {
            return;
        }
        if (bean.getVersionName().equals(AppConfig.getAppVersionName())) {
            return;
        }
        // Only the last path segment is kept, slash included: for a path "a/b/app.apk" the local
        // file is UPDATE_DIR + "/app.apk".
        String apkPath = AppConfig.UPDATE_DIR + bean.getPath().substring(bean.getPath().lastIndexOf("/"));
        long size = FileUtils.getFileSize(apkPath);
        String md5 = "";
        File file = new File(apkPath);
        if (FileUtils.fileExists(apkPath)) {
            try {
                md5 = Md5Utils.computeFileMd5(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // md5 stays empty when the file is missing or hashing fails, so both cases go to the
        // download screen; the size must match as well as the hash.
        if (size == bean.getSize() && !md5.isEmpty() && md5.equals(bean.getMd5())) {
            String msg = "最新版本apk已下载完成，是否立即安装？";
            MessageDialog dialog = new MessageDialog(activity, new AboutUsClickListener(this, apkPath), new IgnoreInstallClickListener(this), msg);
            dialog.show();
            dialog.setCancelText("取消");
            dialog.setConfirmText("安装");
        } else {
            PrefHelper.putBoolean("PERFERENCES_IGNORE_INSTALL", false);
            if (AppConfig.getAppVersionName().compareTo(bean.getVersionName().trim()) != 0) {
                final Intent intent = new Intent(activity, UpdateVersionActivity.class);
                intent.putExtra("update_version_key", bean);
                activity.startActivity(intent);
            }
        }
    }
}
