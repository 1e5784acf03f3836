/*
 * Filters BLE scan results so that a connection starts only to the logged-in user's stored
 * vehicle. Each result must pass these checks in order: no link already up, no connect in progress
 * on the owner, user logged in, a nonzero saved vid, a vehicle record whose MAC equals the scanned
 * address, and a saved BLE device record for that address. When all of them pass, it registers the
 * owner's connect listener and posts a DeviceConnectTask to the owner's main handler, which sets
 * the owner's connecting flag.
 */
package com.renbenix.elecvehicle;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import app.util.PrefHelper;

import com.renbenix.elecvehicle.litepal.BleDeviceDao;
import com.renbenix.elecvehicle.litepal.FormBLEDevice;
import com.renbenix.elecvehicle.litepal.FormVehicle;
import com.renbenix.elecvehicle.litepal.FormVehicleDao;
import com.zenvotec.blebluetooth.api.OnYXBTScanListener;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;

class BluetoothScanListener implements OnYXBTScanListener {
    final BluetoothService owner;

    BluetoothScanListener(BluetoothService owner) {
        this.owner = owner;
    }

    @Override
    public void OnYXScanResult(BluetoothDevice device, int rssi) {
        if (YXBluetoothManager.getBluetoothConnectStatus()) {
            return;
        }

        if (owner.connecting)
            return;

        long vid = PrefHelper.getLong("vid", 0L);
        if (PrefHelper.getBoolean("user_login")) {
            if (vid != 0) {
                FormVehicle formVehicle = FormVehicleDao.getInstance().getVehicleByVid(vid);

                if (formVehicle == null || formVehicle.getMac() == null || formVehicle.getMac().length() == 0) {
                    return;
                }

                if (!formVehicle.getMac().equals(device.getAddress())) {
                    return;
                }

                FormBLEDevice formBLEDevice = BleDeviceDao.getInstance().findByAddress(device.getAddress());
                if (formBLEDevice == null || formBLEDevice.getAddress() == null || formBLEDevice.getAddress().length() == 0) {
                    return;
                }

                // The connect listener is registered before the connect task is posted, so
                // callbacks from the connection attempt reach the owner.
                YXBluetoothManager.setConnectListener(owner.connectListener);
                Log.v("bluetooth device 111", String.valueOf(device.getName()));

                owner.mainHandler.post(new DeviceConnectTask(this, device));
            }
        }
    }
}
