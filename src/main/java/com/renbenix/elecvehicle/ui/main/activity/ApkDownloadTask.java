/*
 * Downloads the update package on a background thread into the update directory, reading it in 1
 * KB chunks and reporting to the owning UpdateManager through its shared fields and handler. After
 * each chunk it sets owner.progress and sends message 1. At the end of the stream it sends message
 * 2, which makes the handler install the file. The UI thread can set owner.cancelled, which stops
 * the loop after the current chunk. Any exception either exits the app or posts the failure task;
 * the file stream is closed in finally and the owner's progress dialog is dismissed afterwards.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import android.os.Environment;

import app.crash.Logger;

import com.renbenix.elecvehicle.CrmApplication;
import com.renbenix.elecvehicle.config.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class ApkDownloadTask implements Runnable {

    final UpdateManager owner;

    ApkDownloadTask (UpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        FileOutputStream fos = null;
        try {
            // 判断SD卡是否已挂载
            String storageState = Environment.getExternalStorageState();
            // When external storage is not mounted, nothing is downloaded and no message or
            // failure is posted; only the progress dialog is dismissed below.
            if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                String savePath = AppConfig.UPDATE_DIR;
                Logger.logError("path", savePath);
                URL url = new URL(owner.apkUrl);

                // 创建连接
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                // 获取文件大小
                int length = conn.getContentLength();
                // 创建输入流
                InputStream is = conn.getInputStream();

                File file = new File(savePath);
                // 判断文件目录是否存在
                if (!file.exists()) {
                    // mkdir creates only the last directory level; if the directory still cannot
                    // be used, opening the output stream below throws and the catch reports the
                    // failure.
                    file.mkdir();
                }
                // The saved name is the last segment of the URL path, e.g. a path ending in
                // /app-release.apk is saved as app-release.apk in the update directory;
                // owner.apkFile is set before writing so installApk can find it later.
                String apkFile = new File(url.getFile()).getName();
                owner.apkFile = new File(savePath, apkFile);
                Logger.logError("ApkFile", owner.apkFile.toString());
                fos = new FileOutputStream(owner.apkFile);

                int count = 0;
                // 缓存
                byte buf[] = new byte[1024];
                // 写入到文件中
                do
                {
                    // read fills at most 1024 bytes and returns -1 at end of stream; progress is
                    // the running byte count as a percentage of the reported content length, e.g.
                    // 512000 of 1024000 bytes gives 50.
                    int numread = is.read(buf);
                    count += numread;
                    // 计算进度条位置
                    owner.progress = (int) (((float) count / length) * 100);
                    // 更新进度
                    Logger.logInfo("progress",  owner.progress + "&" + count + "&" + length);
                    // Message 1 tells the handler to copy owner.progress into the dialog's
                    // progress bar on the handler's thread.
                    owner.handler.sendEmptyMessage(1);
                    if (numread <= 0) {
                        // 下载完成
                        owner.handler.sendEmptyMessage(2);
                        break;
                    }
                    // 写入文件
                    fos.write(buf, 0, numread);
                } while (!owner.cancelled);// 点击取消就停止下载.
                fos.close();
                is.close();
            }
        } catch (Exception e) {
            // For a forced update any failure exits the whole app; otherwise the failure task is
            // queued on the UI thread, where it shows a toast and finishes the activity.
            if (owner.forceExit) {
                CrmApplication.getApp().exitApp();
            } else {
                owner.postDownloadFailure();
            }
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    // 关闭失败时忽略
                }
            }
        }
        // 取消下载对话框显示
        if (owner.progressDialog != null) {
            // Runs after every path through the try, so the forced-update progress dialog closes
            // on success, cancel, failure or unmounted storage.
            owner.progressDialog.dismiss();
        }
    }
}
