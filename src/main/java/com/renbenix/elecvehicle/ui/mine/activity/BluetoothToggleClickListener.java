/*
 * Click handler for the Bluetooth switch on BLENewListActivity that asks the SDK to turn the
 * adapter on or off.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.yx.framework.views.ClickListener;

/**
 * Bluetooth switch of the device list; BLENewListBluetoothStateReceiver updates the page when the state
 * changes.
 */
class BluetoothToggleClickListener extends ClickListener {
    final BLENewListActivity activity;

    BluetoothToggleClickListener(BLENewListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        // The current state is read at click time and the opposite is requested; no view changes
        // here, so the icon updates only when the state broadcast arrives.
        if (YXBluetoothManager.isEnableBluetooth()) {
            YXBluetoothManager.disableBluetooth();
        } else {
            YXBluetoothManager.enableBluetooth();
        }
    }
}
