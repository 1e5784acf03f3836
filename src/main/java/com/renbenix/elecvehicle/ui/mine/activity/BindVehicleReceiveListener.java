/*
 * Handles the vehicle's reply to the pairing request. The activity's receive listener is removed
 * on the first reply, so only one reply is handled. The ack's result code is then turned into
 * either the next bind step or an error dialog on the UI thread.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.util.Log;

import app.crash.Logger;

import com.zenvotec.blebluetooth.api.OnYXBTReceiverListener;
import com.zenvotec.blebluetooth.api.YXBTBaseAck;
import com.zenvotec.blebluetooth.api.YXBTControlerAck;
import com.zenvotec.blebluetooth.api.YXBTVehStateAck;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.zenvotec.blebluetooth.api.YXBluetoothStateType;

class BindVehicleReceiveListener implements OnYXBTReceiverListener {
    final BindVehicleActivity activity;

    BindVehicleReceiveListener(BindVehicleActivity view) {
        activity = view;
    }

    @Override
    public void onYXReceiveControllerData(YXBluetoothStateType state, YXBTControlerAck ack) {}

    @Override
    public void onYXReceiveVehData(YXBluetoothStateType state, YXBTVehStateAck ack) {}

    @Override
    public void onYXReceiveData(YXBluetoothStateType state, YXBTBaseAck ack) {
        // Removal happens before the ack is checked, so a timeout or failure also stops listening;
        // a retry has to register the listener again.
        YXBluetoothManager.removeReceiveListener(activity.receiveListener);
        // A null ack or any state other than SUCCESS is shown as a request timeout.
        if (ack == null || state != YXBluetoothStateType.SUCCESS) {
            activity.runOnUiThread(() -> activity.showErrorDialog("请求超时，请重试"));
        } else {
            Log.v("BindVehicleActivity", "base data receive:" + ack.toString());
            activity.runOnUiThread(() -> {
                int type = ack.getType();
                int result = ack.getResult();
                // Result 1 means success, but only ack type 0x20 moves on, setting progress to 90
                // and calling submitVin. Success with any other type changes nothing. Results 2 to
                // 5 each have their own error dialog, and any other code gets the generic one.
                if (result == 1) {
                    Logger.logVerbose2("BindVehicleActivity", "成功");
                    if (type == 0x20) {
                        activity.updateProgress(90);
                        activity.submitVin();
                    }
                } else if (result == 2) {
                    Log.v("BindVehicleActivity", "失败");
                    activity.showErrorDialog("车辆配对失败，请稍后再试");
                } else if (result == 3) {
                    Log.v("BindVehicleActivity", "状态异常（校验失败）");
                    activity.showErrorDialog("状态异常");
                } else if (result == 4) {
                    Log.v("BindVehicleActivity", "车辆未启动");
                    activity.showErrorDialog("车辆未启动，请先解防并用钥匙启动");
                } else if (result == 5) {
                    Log.v("BindVehicleActivity", "车辆启动超时");
                    activity.showErrorDialog("车辆启动超时");
                } else {
                    activity.showErrorDialog("设备开小差了，请稍后再试");
                }
            });
        }
    }
}
