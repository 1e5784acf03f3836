/*
 * Confirm callback for a chosen bonded BLE device. It drops any open GATT link, then opens
 * BLEDeviceConnectActivity with a display name and the device MAC. It then records the matching
 * vehicle's vid, MAC and lpn in preferences. For the display name, the stored vehicle name wins,
 * then the device name, then "未知".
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

class ConnectBleDeviceClickListener implements MessageDialog.ConfirmCallback {
  final BondedDeviceItemClickListener owner;

  final FormBLEDevice device;

  ConnectBleDeviceClickListener(BondedDeviceItemClickListener owner, FormBLEDevice device) {
    this.owner = owner;
    this.device = device;
  }

  @Override
  public void onClick() {
    // Any open connection is closed before the connect screen starts.
    if(YXBluetoothManager.getBluetoothConnectStatus()) {
      YXBluetoothManager.disconnectBluetoothGatt();
    }
    Intent intent = new Intent(owner.activity, BLEDeviceConnectActivity.class);
    FormVehicle vehicle = FormVehicleDao.getInstance().getVehicleByMac(device.getAddress());
    // Example: a vehicle record with vehName "" and a device name that is null gives DEVICE_NAME
    // "未知". A vehicle with a non-empty vehName uses that name whatever the device is called.
    if(vehicle == null || (vehicle != null && (vehicle.getVehName() == null || vehicle.getVehName().length() == 0))) {
      if (device.getName() == null || device.getName().length() == 0) {
        intent.putExtra("DEVICE_NAME", "未知");
      } else {
        intent.putExtra("DEVICE_NAME", device.getName());
      }
    }else {
      intent.putExtra("DEVICE_NAME", vehicle.getVehName());
    }
    intent.putExtra("DEVICE_ADDRESS", device.getAddress());
    owner.activity.startActivity(intent);

    // The lookup is repeated after startActivity. If no vehicle matches this MAC, none of the
    // preferences below are written.
    FormVehicle formVehicle = FormVehicleDao.getInstance().getVehicleByMac(device.getAddress());
    if (formVehicle == null) {
      return;
    }
    PrefHelper.putLong("vid", formVehicle.getVid());
    // The auto-connect MAC, both in the manager and in auto_bt_addr, is set only when a stored BLE
    // device exists for the vehicle's MAC. Otherwise both are set to an empty string.
    if (BleDeviceDao.getInstance().findByAddress(formVehicle.getMac()) != null &&
            formVehicle.getMac() != null) {
      YXBluetoothManager.setBleMacByVid(formVehicle.getMac());
      PrefHelper.putString("auto_bt_addr", formVehicle.getMac());
    } else {
      YXBluetoothManager.setBleMacByVid("");
      PrefHelper.putString("auto_bt_addr", "");
    }
    // currentlpn is written in both branches, once a vehicle was found.
    PrefHelper.putString("currentlpn", formVehicle.getLpn());
  }
}
