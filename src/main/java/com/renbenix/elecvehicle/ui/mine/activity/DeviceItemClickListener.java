/*
 * Handles a tap on a Bluetooth device in BLENewListActivity's list and decides what happens next,
 * in order. The user must be logged in with a bound vehicle, a stored vehicle's MAC must equal the
 * device address, and that vehicle must have an ICCID. If the device is not the current vehicle's,
 * the user is asked to confirm; otherwise BLEDeviceConnectActivity opens. Each failed check shows
 * a toast or dialog and returns, so later steps rely on the earlier ones.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.util.PrefHelper;

import com.renbenix.elecvehicle.litepal.FormBLEDevice;
import com.renbenix.elecvehicle.litepal.FormVehicle;
import com.renbenix.elecvehicle.litepal.FormVehicleDao;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.yx.framework.views.MessageDialog;

import java.util.ArrayList;

class DeviceItemClickListener implements AdapterView.OnItemClickListener {
    final BLENewListActivity activity;

    DeviceItemClickListener(BLENewListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes canUseDevices directly, so the list must display that same list in the
        // same order.
        final FormBLEDevice device = activity.canUseDevices.get(position);
        //先选车辆 后连接蓝牙
        final long vid = PrefHelper.getLong("vid", 0L);

        // A vid of 0 is the default when none is stored, and it is treated as having no bound
        // vehicle.
        if (!PrefHelper.getBoolean("user_login") || vid == 0) {
            activity.toast("请先绑定车辆");
            return;
        }
        ArrayList<FormVehicle> formVehicles = FormVehicleDao.getInstance().getAllVehicles();
        boolean flag = false;
        // Null vehicles and null MACs are skipped instead of failing; the loop stops at the first
        // match.
        for (FormVehicle formVehicle : formVehicles) {
            if (formVehicle == null) {
                continue;
            }
            String mac = formVehicle.getMac();
            if (mac == null) {
                continue;
            }
            if (mac.equals(device.getAddress())) {
                flag = true;
                break;
            }
        }

        if (!flag) {
            activity.toast("当前蓝牙没有匹配到车辆");
            return;
        }
        //车辆信息匹配上了连蓝牙 ---
        FormVehicle vehicleByMac = FormVehicleDao.getInstance().getVehicleByMac(device.getAddress());
        //无ICCID
        if (vehicleByMac.getIccid() == null || vehicleByMac.getIccid().length() == 0) {
            MessageDialog messageDialog = new MessageDialog(activity, new NoOpClickListener(this),
                    "该车辆的信息不完整，请联系客服解决，才能启用蓝牙控制车辆。");
            messageDialog.show();
            return;
        }
        // Compares the device with the MAC stored for the current vid. A different device means
        // switching vehicles, so DeviceConnectClickListener receives the device, and the prompt
        // text depends on whether a Bluetooth link is already up.
        if (!device.getAddress().equals(FormVehicleDao.getInstance().getMacByVid(vid))) {
            String str = YXBluetoothManager.getBluetoothConnectStatus() ? "当前蓝牙已连接上车辆，切换蓝牙当前车辆将切换为该车辆，是否确认要连接？"
                    : "连接蓝牙后当前车辆将切换为该车辆，是否确认要连接？";
            MessageDialog messageDialog = new MessageDialog(activity, new DeviceConnectClickListener(this, device), str);
            messageDialog.show();
            return;
        }
        //连蓝牙
        Intent intent = new Intent(activity, BLEDeviceConnectActivity.class);
        FormVehicle vehicle = FormVehicleDao.getInstance().getVehicleByMac(device.getAddress());
        // The display name falls back from the stored vehicle name to the device's own name to a
        // fixed literal, skipping null or empty values.
        if (vehicle != null && vehicle.getVehName() != null && vehicle.getVehName().length() != 0) {
            intent.putExtra("DEVICE_NAME", vehicle.getVehName());
        } else {
            if (device.getName() != null && device.getName().length() != 0) {
                intent.putExtra("DEVICE_NAME", device.getName());
            } else {
                intent.putExtra("DEVICE_NAME", "未知");
            }
        }
        intent.putExtra("DEVICE_ADDRESS", device.getAddress());
        activity.startActivity(intent);
    }

}
