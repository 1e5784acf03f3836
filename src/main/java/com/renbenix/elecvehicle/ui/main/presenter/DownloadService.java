/*
 * Bound service that downloads an app update and reports on it through notification ID 1. A client
 * binds, gets the DownloadBinder and calls startDownload, which runs a DownloadTask wired to
 * ServiceDownloadCallback and puts the service in the foreground. The callback rebuilds the
 * notification through buildNotification as progress arrives, and on success it opens installApk.
 * The progress argument also selects a mode: 0 for the start message, positive values for a
 * percentage bar, -1 for failure and -2 for a finished download.
 */
package com.renbenix.elecvehicle.ui.main.presenter;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import app.util.ErrorLogUtil;
import app.util.PermissionUtils;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.config.AppConfig;
import com.yx.framework.views.ToastHelper;

import java.io.File;

public class DownloadService extends Service {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by startDownload. buildNotification, cancelDownload and ServiceDownloadCallback take the
     * saved file name from its last path segment.
     */
    String apkUrl;
    /**
     * Non-null only while a download runs; startDownload will not begin another until a callback
     * sets it back to null.
     */
    DownloadTask downloadTask;
    /**
     * Compared with the installed version name to decide whether tapping the finished-download
     * notification installs the APK.
     */
    private String latestVersion;
    private DownloadBinder binder = new DownloadBinder();
    /**
     * Holds this service, so task events can change its notification and its downloadTask field.
     */
    private DownloadCallback callback = new ServiceDownloadCallback(this);

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Opens the system installer for the APK at strPath. It does nothing when the context is null
     * or the path is empty.
     */
    public static void installApk(Context context, String strPath) {
        if (context == null || TextUtils.isEmpty(strPath)) return;
        ErrorLogUtil.writeLog(AppConfig.LOG_DIR,"installApk");
        File file = new File(strPath);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // 由于没有在Activity环境下启动Activity,设置下面的标签
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// 7.0以上
            // setFlags replaces every flag, so it must run before addFlags or the read grant would
            // be lost.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            //参数1:上下文, 参数2:清单文件中provider节点里面的authorities, 参数3:共享的文件,即apk文件
            Uri contentUri = FileProvider.getUriForFile(context, "com.renbenix.elecvehicle.fileprovider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            // Below N a plain file Uri is passed straight to the installer.
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    final NotificationManager getNotificationManager() {
        return (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    Notification buildNotification(String msg, int progress) {
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose ID already exists adds no new channel, so this can run on
            // every progress update.
            NotificationChannel channel = new NotificationChannel("CHANNEL_ONE_ID", "CHANNEL_ONE_ID", NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            // No sound, so frequent progress updates stay silent.
            channel.setSound(null, null);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
            // 下载完成且不是当前版本时，点击通知直接安装
            if (progress == -2 && !AppConfig.getAppVersionName().equals(latestVersion)) {
                // The path is UPDATE_DIR plus the URL's last segment with its slash, e.g. a URL
                // ending in files/app.apk gives UPDATE_DIR + "/app.apk". This is the same path
                // onSuccess hands to installApk.
                String strPath = AppConfig.UPDATE_DIR + apkUrl.substring(apkUrl.lastIndexOf("/"));
                File file = new File(strPath);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
                //参数1:上下文, 参数2:清单文件中provider节点里面的authorities, 参数3:共享的文件,即apk文件
                Uri contentUri = FileProvider.getUriForFile(this, "com.renbenix.elecvehicle.fileprovider", file);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                ErrorLogUtil.writeLog(AppConfig.LOG_DIR,"installApk");
                PendingIntent intent1 = PendingIntent.getActivity(this, 0, intent, 0);
                builder = new NotificationCompat.Builder(this)
                        .setChannelId("CHANNEL_ONE_ID")
                        .setSmallIcon(R.drawable.icon)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.icon))
                        .setContentIntent(intent1)
                        .setAutoCancel(true)
                        .setContentTitle((CharSequence) msg);
            } else {
                // In every other state on O and above, a tap just opens the app's launcher
                // activity.
                Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                // FLAG_UPDATE_CURRENT keeps one PendingIntent for request code 0 and refreshes it
                // on each rebuild.
                PendingIntent intent1 = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                builder = new NotificationCompat.Builder(this)
                        .setChannelId("CHANNEL_ONE_ID")
                        .setSmallIcon(R.drawable.icon)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.icon))
                        .setContentIntent(intent1)
                        .setAutoCancel(true)
                        .setContentTitle((CharSequence) msg);
            }


        } else {
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            PendingIntent intent1 = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.icon)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.icon))
                    .setContentIntent(intent1)
                    .setAutoCancel(true)
                    .setContentTitle((CharSequence) msg);
        }
        // Only a positive progress adds text and a bar; 0, -1 and -2 show the title alone. For
        // example, 42 shows "42%" with the bar at 42 of 100.
        if (progress > 0) {
            // 当progress大于0时才需显示下载进度
            if (PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                    PermissionUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                builder.setContentText((CharSequence) (progress + "%"));
                builder.setProgress(100, progress, false);
                builder.setColor(getResources().getColor(R.color.text_color_blue));
            } else {
                // Without storage permission the service leaves the foreground and posts a failure
                // notice. The nested call passes -1, which skips this block, so it goes no deeper.
                stopForeground(true);
                Notification notification = buildNotification("下载失败，存储权限未开启，请开启后重试", -1);
                getNotificationManager().notify(1, notification);
                new ToastHelper().showToast(DownloadService.this, "下载失败，存储权限未开启，请开启后重试");
            }
        }
        return builder.build();
    }

    /**
     * Returned by onBind to bound clients; its methods act on the enclosing service's fields.
     */
    public class DownloadBinder extends Binder {
        @RequiresApi(api = Build.VERSION_CODES.O)
        public void startDownload(String url, String version) {
            // Ignored while a download is already running.
            if (downloadTask == null) {
                // Stored before the task starts because buildNotification and the callbacks read
                // both values.
                apkUrl = url;
                latestVersion = version;
                downloadTask = new DownloadTask(callback);
                downloadTask.execute(apkUrl);
                new ToastHelper().showToast(DownloadService.this,"最新版本下载中，请稍候...");
                Notification notification;
                notification = buildNotification("最新版本下载中，请稍候", 0);
                // Uses ID 1, the same ID every later notify call uses, so each update replaces
                // this one notification.
                startForeground(1, notification);
            }
        }

        public void pauseDownload() {
            if (downloadTask != null) {
                // Stops the task without calling enableDeleteOnFailure first, which is the only
                // difference from cancelDownload's running-task path.
                downloadTask.cancel();
            }
        }

        public void cancelDownload() {
            if (downloadTask != null) {
                // Set before cancel so the flag is already in place when the task stops.
                downloadTask.enableDeleteOnFailure();
                downloadTask.cancel();
            } else {
                // With no running task, the cleanup happens here: the file named by the URL's last
                // segment is removed from the public Downloads directory, notification 1 is
                // cleared and the service leaves the foreground. A null apkUrl means startDownload
                // was never called, so nothing is done.
                if (apkUrl != null) {
                    String fileName = apkUrl.substring(apkUrl.lastIndexOf("/"));
                    String directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
                    File file = new File(directory + fileName);
                    if (file.exists()) {
                        file.delete();
                    }
                    getNotificationManager().cancel(1);
                    stopForeground(true);
                    new ToastHelper().showToast(DownloadService.this,"取消了");
                }
            }
        }

    }

}
