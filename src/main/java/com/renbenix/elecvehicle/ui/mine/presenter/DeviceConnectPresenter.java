/*
 * Thin presenter over the static YXBluetoothManager. Each method makes one direct call, so
 * connection state lives in that manager. Callers connect first, then read RSSI or send data, and
 * finally disconnect and release.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import android.content.Context;

import com.renbenix.elecvehicle.ui.mine.view.MessageStatusView;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.yx.framework.common.BasePresenter;

/**
 * Connects to one BLE device and sends raw data to it; the replies reach the screen through its
 * own Bluetooth listeners.
 */
public class DeviceConnectPresenter extends BasePresenter {
    MessageStatusView view;
    private String address;

    public DeviceConnectPresenter(MessageStatusView view) {
        this.view = view;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void connect(Context context, String address) {
        this.address = address;
        // Records the address, then starts both the connection and service discovery in one call.
        YXBluetoothManager.startConnectAndFindService(address);
    }

    public void disconnect(Context context) {
        YXBluetoothManager.disconnectBluetoothGatt();
    }

    public void readRssi(Context context) {
        YXBluetoothManager.readRemoteRssi();
    }

    public void sendData(Context context, byte[] data, int length) {
        // The caller chooses how many bytes of data to write through length. The third argument is
        // always 0.
        YXBluetoothManager.writeData(data, length, 0);
    }

    public void release(Context context) {
        YXBluetoothManager.bluetoothReleaseResource();
    }

    @Override
    public void onDestroy() {
        // After this, view is null, so this presenter must not report to the screen any more.
        view = null;
    }

    @Override
    public void stop() {
    }
}
