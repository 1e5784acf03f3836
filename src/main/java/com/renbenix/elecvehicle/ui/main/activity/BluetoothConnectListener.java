/*
 * Keeps the main screen's Bluetooth indicator in step with the connection and counts signal
 * strength. Both connection callbacks ignore their state argument and ask
 * YXBluetoothManager.getBluetoothConnectStatus() instead, then switch the icon and label colour on
 * the UI thread. On a connected report, the device name and address are also saved to preferences.
 * Each RSSI reading updates fragment.bluetoothSignal as a running count of strong readings.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import app.util.PrefHelper;

import com.renbenix.elecvehicle.R;
import com.zenvotec.blebluetooth.api.OnYXBTConnectListener;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.zenvotec.blebluetooth.api.YXBluetoothStateType;

class BluetoothConnectListener implements OnYXBTConnectListener {
    final MainFragment fragment;

    BluetoothConnectListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onYXConnectedState(YXBluetoothStateType stateType, String name, String addrs) {
        if (YXBluetoothManager.getBluetoothConnectStatus()) {
            fragment.activity.runOnUiThread(() -> {
                fragment.mIvBluetooth.setImageResource(R.drawable.icon_bluetooth);
                fragment.tvBlueTooth.setTextColor(fragment.getResources().getColor(R.color.text_color_pink));
                // Saved only on the connected path, under "bt_name" and "bt_addr".
                PrefHelper.putString("bt_name", name);
                PrefHelper.putString("bt_addr", addrs);
            });
        } else {
            fragment.activity.runOnUiThread(() -> {
                fragment.mIvBluetooth.setImageResource(R.drawable.icon_bluetooth_disconnect);
                fragment.tvBlueTooth.setTextColor(fragment.getResources().getColor(R.color.text_color_gray));
            });
        }
    }

    @Override
    public void onYXConnectionStateChange(YXBluetoothStateType stateType) {
        if (YXBluetoothManager.getBluetoothConnectStatus()) {
            fragment.activity.runOnUiThread(() -> {
                // The callback can arrive after the fragment's views are gone, so nothing is drawn
                // when mIvBluetooth is null.
                if (null == fragment.mIvBluetooth) {
                    return;
                }
                fragment.mIvBluetooth.setImageResource(R.drawable.icon_bluetooth);
                fragment.tvBlueTooth.setTextColor(fragment.getResources().getColor(R.color.text_color_pink));
            });
        } else {
            fragment.activity.runOnUiThread(() -> {
                if (null == fragment.mIvBluetooth) {
                    return;
                }
                fragment.mIvBluetooth.setImageResource(R.drawable.icon_bluetooth_disconnect);
                fragment.tvBlueTooth.setTextColor(fragment.getResources().getColor(R.color.text_color_gray));
            });
        }
    }

    /**
     * For example, rssi -90 has magnitude 90 > 85 and resets bluetoothSignal to 0, while -60 adds
     * one to it.
     */
    @Override
    public void onYXReadRemoteRssi(int rssi) {
        // a weak signal resets the counter, a strong one increments it
        if (Math.abs(rssi) > 85) {
            fragment.bluetoothSignal = 0;
        } else {
            fragment.bluetoothSignal++;
        }
    }
}
