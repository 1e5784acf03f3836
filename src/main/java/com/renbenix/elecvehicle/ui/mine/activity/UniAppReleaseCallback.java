/*
 * Callback run after the mini-program resources are released. It closes the current mini-program
 * or records a deferred close, depending on whether the fragment has already started the app.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.util.Log;

import io.dcloud.common.DHInterface.ICallBack;
import io.dcloud.feature.sdk.DCUniMPSDK;

/**
 * uni资源下载成功释放回调
 */
class UniAppReleaseCallback implements ICallBack {
    final UniAppDownloadCallback owner;

    UniAppReleaseCallback(UniAppDownloadCallback owner) {
        this.owner = owner;
    }

    @Override
    public Object onCallBack(int i, Object o) {
        try {
            // If the app has not been started, it is closed now. If it is already running,
            // closeUniAppOnResume is set on the fragment instead.
            if (!owner.fragment.uniAppStarted) {
                //未启动过小程序，关闭当前小程序
                DCUniMPSDK.getInstance().closeCurrentApp();
                Log.e("BluetoothListActivity", "uni释放资源后关闭");
            } else {
                //已启动过小程序
                owner.fragment.closeUniAppOnResume = true;
                Log.e("BluetoothListActivity", "uni正在运行中");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
