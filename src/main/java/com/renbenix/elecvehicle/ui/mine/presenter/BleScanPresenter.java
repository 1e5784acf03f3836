/*
 * Starts and stops the Bluetooth device scan and limits how often a rescan may happen, keeping the
 * last five scan times in a comma-joined preference string.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import android.app.Activity;

import com.renbenix.elecvehicle.ui.mine.view.BluetoothListView;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.yx.framework.common.BasePresenter;

import java.util.ArrayList;

import app.util.NumberUtils;
import app.util.PrefHelper;
import app.util.TimeUtils;

public class BleScanPresenter extends BasePresenter {
    private BluetoothListView view;
    private Activity activity;
    public BleScanPresenter(Activity activity, BluetoothListView view) {
        this.view = view;
        this.activity = activity;
    }

    public void startScan() {
        YXBluetoothManager.startScanDevice();
    }

    /**
     * Drops the oldest stamp only when exactly five are stored, so after appending the list holds
     * the last five checks. For example, if timeDiff gives 20000 between the first and fifth,
     * onReloadCountdown(20000) runs, while 45000 gives onRetryScan.
     */
    public void checkScanFrequency() {
        ArrayList<String> list = NumberUtils.splitToList(PrefHelper.getString("ble_scan_time"), ',');
        if (list.size() == 5) list.remove(0);
        list.add(TimeUtils.getCurrentTime());

        //保存
        PrefHelper.putString("ble_scan_time", NumberUtils.joinList(list, ","));
        if (list.size() == 5) {
            long diff = TimeUtils.timeDiff(list.get(0), list.get(4));
            if (diff < 30000) {
                view.onReloadCountdown(diff);
            } else {
                view.onRetryScan();
            }
        } else {
            // There are fewer than five stamps yet, so no rate check is made.
            view.onRescanRequested();
        }
    }

    public void stopScan() {
        YXBluetoothManager.stopScan();
    }

    @Override
    public void stop() {
    }

    @Override
    public void onDestroy() {
        view = null;
        System.gc();
    }
}
