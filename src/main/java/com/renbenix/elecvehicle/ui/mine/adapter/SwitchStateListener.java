/*
 * Handles open and close requests on a vehicle row's switch. Both paths check the stored home
 * address first. If it is empty, a toast asks the user to set it, SettingHomeActivity is started,
 * and this listener does not call setOpened. Otherwise the switch is set to the requested state.
 */
package com.renbenix.elecvehicle.ui.mine.adapter;

import android.content.Intent;

import com.renbenix.elecvehicle.ui.location.activity.SettingHomeActivity;
import com.yx.framework.views.SwitchView;
import com.yx.framework.views.ToastHelper;

import app.util.PrefHelper;

class SwitchStateListener implements SwitchView.OnStateChangedListener {
    /**
     * The switch of the row this listener was created for; setOpened is called on this switch
     * rather than on the view passed to the callbacks.
     */
    final SwitchView switchView;
    final VehicleSwitchAdapter adapter;
    SwitchStateListener(VehicleSwitchAdapter a, SwitchView s){
        adapter = a;
        switchView = s;
    }
    @Override
    public void onOpen(SwitchView view) {
        // An empty address on open or on close sends the user to set it; the same check guards
        // both directions.
        if (PrefHelper.getString("home_address").isEmpty()) {
            new ToastHelper().showToast(adapter.activity, "请先设置家庭住址");
            Intent intent = new Intent(adapter.activity, SettingHomeActivity.class);
            adapter.activity.startActivity(intent);
        } else {
            switchView.setOpened(true);
        }
    }

    @Override
    public void onClose(SwitchView view) {
        if (PrefHelper.getString("home_address").isEmpty()) {
            new ToastHelper().showToast(adapter.activity, "请先设置家庭住址");
            Intent intent = new Intent(adapter.activity, SettingHomeActivity.class);
            adapter.activity.startActivity(intent);
        } else {
            switchView.setOpened(false);
        }
    }

}
