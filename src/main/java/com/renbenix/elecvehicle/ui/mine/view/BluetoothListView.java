/*
 * Bluetooth scan list contract: retry and rescan signals, a countdown value and each scanned
 * device with an int.
 */
package com.renbenix.elecvehicle.ui.mine.view;

import android.bluetooth.BluetoothDevice;

import com.yx.framework.common.BaseView;

public interface BluetoothListView extends BaseView {
    void onRetryScan();
    void onRescanRequested();
    void onReloadCountdown(long countdown);
    void addScanResult(BluetoothDevice bluetoothDevice, int i);
}
