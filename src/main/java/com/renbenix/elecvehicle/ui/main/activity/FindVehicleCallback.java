/*
 * Timer callback that ends the find-vehicle state when the 6000 ms timer scheduled in
 * BaseDataReceiveListener fires: it restores the idle icon, hides the top banner, makes the find
 * button clickable again and cancels the shared timer.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import android.util.Log;
import android.view.View;

import app.timer.Callback;

import com.renbenix.elecvehicle.R;

class FindVehicleCallback implements Callback {
    final BaseDataReceiveListener owner;

    FindVehicleCallback(BaseDataReceiveListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFire(Object obj) {
        Log.e("MainFragment", "bluetooth 车辆鸣笛成功");
        // Returns before touching any view if ivFindVehicle is null.
        if (null == owner.fragment.ivFindVehicle) {
            return;
        }

        owner.fragment.ivFindVehicle.setImageResource(R.drawable.icon_no_find_main);
        owner.fragment.relaTop.setVisibility(View.GONE);
        owner.fragment.ivFindVehicle.setClickable(true);
        owner.fragment.findVehicleTimer.cancel();
    }
}
