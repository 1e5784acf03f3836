/*
 * Handles the Bluetooth reply to a bind request for BindVehicleStartActivity. The vehicle-state
 * and controller callbacks do nothing; only onYXReceiveData acts. It first unregisters the
 * activity's receiveListener. Then, on the UI thread, it reports a failure message or, on success
 * with reply type 32, moves the progress dialog to 90 and submits the bind.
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

class BindVehicleReceiver implements OnYXBTReceiverListener {
    final BindVehicleStartActivity activity;

    BindVehicleReceiver(BindVehicleStartActivity bindVehicleStartActivity) {
        activity = bindVehicleStartActivity;
    }

    @Override
    public void onYXReceiveVehData(YXBluetoothStateType yxBluetoothStateType, YXBTVehStateAck yxbtVehStateAck) {

    }

    @Override
    public void onYXReceiveControllerData(YXBluetoothStateType yxBluetoothStateType, YXBTControlerAck yxbtControlerAck) {

    }

    @Override
    public void onYXReceiveData(YXBluetoothStateType yxBluetoothStateType, YXBTBaseAck yxbtBaseAck) {
        // Unregistering comes before any check, so each registration handles at most one reply,
        // and a retry needs a new registration.
        YXBluetoothManager.removeReceiveListener(activity.receiveListener);
        // A null ack or any state other than SUCCESS is reported as a timeout.
        if (yxbtBaseAck == null || yxBluetoothStateType != YXBluetoothStateType.SUCCESS) {
            activity.runOnUiThread(() -> activity.onBindFailed("请求超时，请重试"));
        } else {
            Log.v("BindVehicleStart", "base data receive:" + yxbtBaseAck.toString());
            activity.runOnUiThread(() -> {
                        int type = yxbtBaseAck.getType();

                        int result = yxbtBaseAck.getResult();
                        // Result 1 is success, results 2 to 5 give their own failure messages, and
                        // any other value gets a generic one.
                        if (result == 1) {
                            Logger.logVerbose2("BindVehicleStart", "成功");
                            // A success with any other type only logs, leaving the dialog and the
                            // bind untouched.
                            if (type == 32) {
                                activity.updateDialogProgress(90);
                                activity.submitBind();
                            }
                        } else if (result == 2) {
                            Log.v("BindVehicleStart", "失败");
                            activity.onBindFailed("车辆配对失败，请稍后再试");
                        } else if (result == 3) {
                            Log.v("BindVehicleStart", "状态异常（校验失败）");
                            activity.onBindFailed("状态异常");
                        } else if (result == 4) {
                            Log.v("BindVehicleStart", "车辆未启动");
                            activity.onBindFailed("车辆未启动，请先解防并用钥匙启动");
                        } else if (result == 5) {
                            Log.v("BindVehicleStart", "车辆启动超时");
                            activity.onBindFailed("车辆启动超时");
                        } else {
                            activity.onBindFailed("设备开小差了，请稍后再试");
                        }
                    }
            );
        }
    }
}
