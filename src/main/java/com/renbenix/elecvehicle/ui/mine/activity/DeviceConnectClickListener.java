/*
 * Confirm action of a message dialog that switches the app to a chosen Bluetooth device: it drops
 * the current GATT connection, opens BLEDeviceConnectActivity for the device, then records the
 * matching vehicle as current in preferences and in YXBluetoothManager. DeviceItemClickListener
 * creates it, and that listener's activity field supplies the context.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.content.Intent;

import app.util.PrefHelper;

import com.renbenix.elecvehicle.litepal.BleDeviceDao;
import com.renbenix.elecvehicle.litepal.FormBLEDevice;
import com.renbenix.elecvehicle.litepal.FormVehicle;
import com.renbenix.elecvehicle.litepal.FormVehicleDao;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.yx.framework.views.MessageDialog;

class DeviceConnectClickListener implements MessageDialog.ConfirmCallback {

    final DeviceItemClickListener owner;
    final FormBLEDevice device;

    DeviceConnectClickListener(DeviceItemClickListener owner, FormBLEDevice device) {
        this.owner = owner;
        this.device = device;
    }

    @Override
    public void onClick() {
        YXBluetoothManager.disconnectBluetoothGatt();
        Intent intent = new Intent(owner.activity, BLEDeviceConnectActivity.class);
        String deviceName ;
        FormVehicle vehicle = FormVehicleDao.getInstance().getVehicleByMac(device.getAddress());
        // Display name order: the stored vehicle's name, then the device's own name, then "未知";
        // null and empty strings both count as missing.
        if (vehicle != null && vehicle.getVehName()!=null&&vehicle.getVehName().length()!=0) {
            deviceName = vehicle.getVehName();
            intent.putExtra("DEVICE_NAME", deviceName);
        } else {
            if(device.getName()!=null&&device.getName().length()!=0) {
                deviceName = device.getName();
                intent.putExtra("DEVICE_NAME", deviceName);
            }else {
                deviceName = "未知";
                intent.putExtra("DEVICE_NAME", deviceName);
            }

        }

        intent.putExtra("DEVICE_ADDRESS", device.getAddress());
        owner.activity.startActivity(intent);

        // The remaining steps expect a stored vehicle with this device's MAC and save its vid,
        // Bluetooth address and plate.
        FormVehicle formVehicle = FormVehicleDao.getInstance().getVehicleByMac(device.getAddress());
        PrefHelper.putLong("vid", formVehicle.getVid());
        FormBLEDevice bleDevice = BleDeviceDao.getInstance().findByAddress(formVehicle.getMac());
        // With no stored BLE record for that MAC, or no MAC at all, the saved Bluetooth address is
        // set to an empty string in both places.
        if(bleDevice==null||formVehicle.getMac()==null){
            YXBluetoothManager.setBleMacByVid("");
            PrefHelper.putString("auto_bt_addr","");
        }else {
            YXBluetoothManager.setBleMacByVid(formVehicle.getMac());
            PrefHelper.putString("auto_bt_addr", formVehicle.getMac());
        }

        PrefHelper.putString("currentlpn",formVehicle.getLpn());

    }
}
