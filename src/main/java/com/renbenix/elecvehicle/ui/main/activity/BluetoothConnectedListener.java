/*
 * When its timer callback fires, puts the main fragment's find-vehicle button back in its idle
 * state and stops the timer that drove it.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import android.util.Log;
import android.view.View;

import app.timer.Callback;

import com.renbenix.elecvehicle.R;

class BluetoothConnectedListener implements Callback {
    final MainFragment fragment;

    BluetoothConnectedListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFire(Object obj) {
        Log.e("MainFragment", "bluetooth 车辆鸣笛成功");
        // Unbinding nulls ivFindVehicle, so a late callback exits here and never touches released
        // views.
        if (fragment.ivFindVehicle == null) {
            return;
        }
        fragment.ivFindVehicle.setImageResource(R.drawable.icon_no_find_main);
        fragment.relaTop.setVisibility(View.GONE);
        fragment.ivFindVehicle.setClickable(true);
        fragment.findVehicleTimer.cancel();
    }
}
