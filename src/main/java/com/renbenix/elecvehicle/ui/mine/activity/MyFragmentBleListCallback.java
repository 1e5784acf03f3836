/*
 * Timer callback on MyFragement that stops the timer, closes the loading dialog and opens the BLE
 * device list screen.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.content.Intent;

import app.timer.Callback;

class MyFragmentBleListCallback implements Callback {
    final MyFragement fragment;

    MyFragmentBleListCallback(MyFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFire(Object o) {
        //停止计时，跳转到蓝牙列表
        fragment.timer.cancel();
        // The timer is cancelled first so that it cannot fire again and open the list a second
        // time.
        fragment.dismissLoadingDialog();
        fragment.startActivity(new Intent(fragment.activity, BLEBluetoothListActivity.class));
    }
}
