/*
 * Download callback for the mini-program package. On success it unpacks the downloaded wgt file
 * into the SDK's run path and hands the result to UniAppReleaseCallback. The progress, error,
 * cancel and pause events take no action.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.renbenix.elecvehicle.config.AppConfig;
import com.renbenix.elecvehicle.ui.main.presenter.DownloadCallback;

import io.dcloud.feature.sdk.DCUniMPSDK;

/**
 * 下载小程序的回调方法
 */
class UniAppDownloadCallback implements DownloadCallback {
    final MyFragement fragment;

    UniAppDownloadCallback(MyFragement fragment) {
        this.fragment = fragment;
    }

    /**
     * The RequiresApi level O on these methods means lint expects callers to run on API 26 or
     * higher.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onProgress(int progress) {
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onSuccess() {
        //下载成功，释放小程序的wgt资源
        Log.e("BluetoothListActivity", "uni下载完成");
        // The path is AppConfig.SAFEEDU_DIR plus the same app id and a .wgt suffix; the id must
        // match the file name the download wrote.
        DCUniMPSDK.getInstance().releaseWgtToRunPathFromePath("__UNI__XXXXXXX",
                AppConfig.SAFEEDU_DIR + "__UNI__XXXXXXX.wgt", new UniAppReleaseCallback(this));
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onError() {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onPaused() {

    }
}
