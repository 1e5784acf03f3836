/*
 * Downloads and installs an APK update for an activity in one of two modes. showUpdateDialog shows
 * a cancellable DownloadApkDialog with a progress bar. showProgressDialog shows a plain dialog
 * titled as a forced upgrade. Both then start ApkDownloadTask on a new thread. The task and the UI
 * share this object's progress, apkFile and cancelled fields and report through UpdateHandler.
 * Message 1 updates the bar; message 2 closes the dialog, launches the installer and finishes the
 * activity. forceExit decides whether a failure exits the app or shows a failure toast.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.FileProvider;

import com.renbenix.elecvehicle.R;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * apk更新管理器
 *
 */
public class UpdateManager {

    /**
     * Used to show dialogs, post to the UI thread and launch the installer; it is finished when
     * the download ends, is cancelled or fails.
     */
    Activity activity;
    /* 下载中 */
    private static final int MSG_PROGRESS = 1;
    /* 下载结束 */
    private static final int MSG_FINISH = 2;

    /* 下载保存路径 */
    File apkFile = null;
    // 是否取消更新
    boolean cancelled = false;
    // 进度
    int progress;
    private String updateContent;
    private DownloadApkDialog apkDialog;
    /**
     * Created during construction, so the handler uses the constructing thread's Looper; the
     * manager must be built on the main thread for messages to update views.
     */
    UpdateHandler handler = new UpdateHandler(this);

    Dialog progressDialog;
    String apkUrl;
    boolean forceExit;

    /**
     * 更新handler
     */
    class UpdateHandler extends Handler {

        /**
         * Messages are ignored once the referenced manager has been garbage-collected.
         */
        private WeakReference<UpdateManager> activityRef;

        private UpdateHandler(UpdateManager activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            UpdateManager activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
            case MSG_PROGRESS:
                // 强制升级时只显示进度对话框，没有下载对话框
                if (apkDialog != null) {
                    apkDialog.setProgress(activity.progress);
                }
                break;
            case MSG_FINISH:
                // apkDialog is null in the forced mode; there ApkDownloadTask dismisses the
                // progress dialog instead.
                if (apkDialog != null) {
                    apkDialog.dismiss();
                }
                // 安装文件
                activity.installApk();
                // Finishing the activity after starting the installer leaves the installer screen
                // in front.
                UpdateManager.this.activity.finish();
                break;
            }
        }
    }

    // 下载线程
    private Runnable downloadTask = new ApkDownloadTask(this);

    /**
     * apkUrl is later passed to java.net.URL, so it must be an absolute URL or the download fails
     * straight into the failure path.
     */
    public UpdateManager(Activity activity, String apkUrl, boolean forceExit) {
        this.activity = activity;
        this.apkUrl = apkUrl;
        this.forceExit = forceExit;
    }

    /**
     * 开始下载
     */
    private void startDownloadThread() {
        // Each call starts a new thread running the same task instance, which writes into this
        // object's shared fields.
        new Thread(downloadTask).start();
    }

    /**
     * 安装APK
     */
    private void installApk() {
        // Returns without action if the download never recorded a target file.
        if (apkFile == null)
            return;

        File apkFile;
        apkFile = this.apkFile;

        if (apkFile == null) {
            return;
        }
        File file = new File(apkFile.toString());
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // 判断是否是AndroidN以及更高的版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            String authority = "com.renbenix.elecvehicle.fileprovider";

            Uri contentUri = FileProvider.getUriForFile(activity, authority, file);

            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }

    /**
     * Called from the download thread; the failure task then runs on the UI thread because it
     * touches views and the activity.
     */
    final void postDownloadFailure() {
        activity.runOnUiThread(new DownloadFailureTask(this));
    }

    public void showUpdateDialog() {
        FragmentManager fm = activity.getFragmentManager();
        // The dialog is created and shown before the thread starts, so progress messages find
        // apkDialog already set.
        apkDialog = new DownloadApkDialog(updateContent, new DownloadCancelListener(this));
        apkDialog.show(fm, "MyDialog");
        startDownloadThread();
    }

    public void showProgressDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("软件强制升级");
        LayoutInflater inflater = LayoutInflater.from(activity);
        View v = inflater.inflate(R.layout.progress, null, false);
        builder.setView(v);
        // Stored so ApkDownloadTask can dismiss it when the download finishes, fails or stops;
        // apkDialog stays null, so progress messages have no bar to update.
        progressDialog= builder.create();
        progressDialog.show();
        startDownloadThread();
    }

    /**
     * Returns null until showProgressDialog has run.
     */
    public Dialog getProgressDialog() {
        return progressDialog;
    }
}
