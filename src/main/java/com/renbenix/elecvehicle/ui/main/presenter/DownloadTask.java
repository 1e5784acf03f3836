/*
 * Downloads a file over HTTP on a background thread into AppConfig.UPDATE_DIR, reporting
 * percentage progress and a final status to a DownloadCallback. doInBackground returns one of the
 * status constants, and AsyncTask delivers it to onPostExecute on the main thread, which maps it
 * to a listener method. cancel() sets a volatile flag that the copy loop checks after each read.
 * enableDeleteOnFailure() must be called before the task runs for the finally block to act.
 */
package com.renbenix.elecvehicle.ui.main.presenter;

import android.os.AsyncTask;
import android.util.Log;

import com.renbenix.elecvehicle.config.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.crash.CrashLogWriter;

public class DownloadTask extends AsyncTask<String, Integer, Integer> {
    public static final int SUCCESS = 0;
    public static final int FAILURE = 1;
    public static final int PAUSED = 2;
    public static final int CANCELED = 3;

    private boolean deleteOnFailure = false;
    /**
     * Volatile because cancel() is called from another thread while doInBackground polls this
     * flag.
     */
    private volatile boolean cancelled = false;
    /**
     * Highest percentage already passed to the listener; it starts at 0, so a 0% update is never
     * forwarded.
     */
    private int lastProgress;
    private DownloadCallback listener;

    public DownloadTask(DownloadCallback listener) {
        this.listener = listener;
    }

    @Override
    protected Integer doInBackground(String... params) {
        InputStream is = null;
        String downloadUrl;
        File file = null;
        try {
            downloadUrl = params[0];
            // The name is everything after the last '/'; for example, .../app.apk gives app.apk,
            // and a URL with no '/' keeps the whole string.
            String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
            String directory = AppConfig.UPDATE_DIR;
            // Directory and name are joined by plain concatenation, so this path names the same
            // file as file2 below only if UPDATE_DIR ends with a separator.
            file = new File(directory + fileName);
            if (file.exists()) {
                file.delete();
            }
            Log.e("doInBackground-url1", downloadUrl);
            Log.e("doInBackground-url2", downloadUrl.trim());
            CrashLogWriter.writeText(AppConfig.LOG_DIR, "downloadUrl==" + downloadUrl);
            URL url = new URL(downloadUrl);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setConnectTimeout(10000);
            con.setRequestMethod("GET");
            con.setDoInput(true);

            // Read from the response headers; it is the divisor for the progress percentage below.
            int lenghtOfFile = con.getContentLength();
            CrashLogWriter.writeText(AppConfig.LOG_DIR, "contentLength1==" + lenghtOfFile);

            is = con.getInputStream();
            byte[] data = new byte[1024];
            File file2 = new File(AppConfig.UPDATE_DIR, fileName);
            FileOutputStream output = new FileOutputStream(file2.getAbsoluteFile());
            int total = 0;
            int count = 0;

            while ((count = is.read(data)) != -1) {
                // Checked only after a read returns, so a blocked read delays cancellation; the
                // partial file stays unless deleteOnFailure is set.
                if (cancelled) {
                    is.close();
                    output.close();
                    return CANCELED;
                }
                output.write(data, 0, count);
                total += count;
                // 计算进度
                int progress = (int)(total * 100L  / lenghtOfFile);
                publishProgress(progress);
            }
            if (is != null) {
                is.close();
            }
            output.close();
            return SUCCESS;
        } catch (Exception e) {
            CrashLogWriter.writeText(AppConfig.LOG_DIR, "下载失败捕获"+e.toString());
            e.printStackTrace();
        } finally {
            try {
                // Once enabled, this runs whichever status is returned, because it sits in
                // finally.
                if (deleteOnFailure && file != null) {
                    file.delete();
                }
            } catch(Exception e){
                CrashLogWriter.writeText(AppConfig.LOG_DIR, "finally捕获"+e.toString());
                e.printStackTrace();
            }
        }
        return FAILURE;
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        int progress = values[0];
        // Only increases are forwarded, so the many equal percentages produced by successive 1 KB
        // chunks reach the listener once.
        if(progress > lastProgress){
            listener.onProgress(progress);
            lastProgress = progress;
        }
    }

    @Override
    protected void onPostExecute(Integer status) {
        switch (status) {
            case SUCCESS:
                listener.onSuccess();
                break;
            case FAILURE:
                listener.onError();
                break;
            case PAUSED:
                listener.onPaused();
                break;
            case CANCELED:
                listener.onCancelled();
                break;
            default:
                break;
        }
    }

    public void enableDeleteOnFailure() {
        deleteOnFailure = true;
    }

    /**
     * Makes a synchronous OkHttp GET and returns the body's reported length, or 0 when the call is
     * unsuccessful.
     */
    private long fetchContentLength(String url) throws IOException {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        Response response = client.newCall(request).execute();
        if (response != null && response.isSuccessful()) {
            long contentLength = response.body().contentLength();
            response.close();
            return contentLength;
        }
        return 0;
    }
}
