/*
 * Item click handler for the bonded-device list of BLENewListActivity. It checks, in order, the
 * login and a bound vid, then a stored vehicle with the tapped MAC, then that vehicle's ICCID;
 * each failure shows a toast or dialog and stops. A MAC that differs from the current vehicle's
 * goes through a confirm dialog handled by ConnectBleDeviceClickListener. The current vehicle's
 * own MAC opens BLEDeviceConnectActivity directly.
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

/**
 * Handles a tap on a bonded BLE device. It needs a logged-in user, a bound vehicle, a stored
 * vehicle with this MAC and an ICCID, and asks before switching vehicles.
 */
class BondedDeviceItemClickListener implements AdapterView.OnItemClickListener {
    final BLENewListActivity activity;

    BondedDeviceItemClickListener(BLENewListActivity button) {
        activity = button;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes bondedDevices directly, so that list must be in the adapter's order.
        FormBLEDevice bleDevice = activity.bondedDevices.get(position);
        // A vid of 0 is the default when none is stored and means no vehicle is bound.
        long vid = PrefHelper.getLong("vid", 0L);
        boolean check = PrefHelper.getBoolean("user_login");
        // No login and a vid of 0 both give the same toast.
        if (!check||vid==0) {
           activity.toast("请先绑定车辆");
        } else {
            ArrayList<FormVehicle> forms = FormVehicleDao.getInstance().getAllVehicles();
            boolean marginFlag =false;
            // Skips null entries and vehicles without a MAC; the first match ends the scan.
            for(FormVehicle j:forms){
                if(j!=null&&j.getMac()!=null&& j.getMac().equals(bleDevice.getAddress())){
                    marginFlag=true;
                    break;
                }
            }
            if(!marginFlag){
                activity.toast("当前蓝牙没有匹配到车辆");
                return;
            }
           // Only reached after the scan above found a stored vehicle with this MAC.
           FormVehicle form=FormVehicleDao.getInstance().getVehicleByMac(bleDevice.getAddress());
            // A null or empty ICCID blocks the connect, and the dialog's only callback is
            // EmptyClickListener.
            if(form.getIccid()==null||form.getIccid().length()==0){
                new MessageDialog(activity,new EmptyClickListener(this), "该车辆的信息不完整，请联系客服解决，才能启用蓝牙控制车辆。").show();
                return;
            }
            // If the MAC is not the current vehicle's, ask first, with a stronger warning when a
            // connection is already up. The dialog callback does the connect.
            if(!bleDevice.getAddress().equals(FormVehicleDao.getInstance().getMacByVid(vid))){
                String desc="连接蓝牙后当前车辆将切换为该车辆，是否确认要连接？";
                if(YXBluetoothManager.getBluetoothConnectStatus()){
                    desc="当前蓝牙已连接上车辆，切换蓝牙当前车辆将切换为该车辆，是否确认要连接？";
                }
                new MessageDialog(activity,new ConnectBleDeviceClickListener(this,bleDevice),desc).show();
                return;
            }
            Intent intent = new Intent(activity, BLEDeviceConnectActivity.class);
           // Looked up again by MAC for the name; for example, an empty vehicle name and the
           // device name "EV01" send "EV01".
           FormVehicle formVehicle=FormVehicleDao.getInstance().getVehicleByMac(bleDevice.getAddress());
            // The name falls back from the vehicle name to the advertised device name, then to a
            // fixed label.
            if(formVehicle!=null&&formVehicle.getVehName()!=null&&formVehicle.getVehName().length()!=0){
            intent.putExtra("DEVICE_NAME", formVehicle.getVehName());
            }else if(bleDevice.getName()!=null&&bleDevice.getName().length()!=0){
                intent.putExtra("DEVICE_NAME",  bleDevice.getName());
            }else{
                intent.putExtra("DEVICE_NAME",  "未知");
            }
            // The connect page receives the MAC under DEVICE_ADDRESS along with the chosen name.
            intent.putExtra("DEVICE_ADDRESS", bleDevice.getAddress());
            activity.startActivity(intent);
        }
    }
}
