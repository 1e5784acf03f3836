/*
 * Turns Bluetooth replies into state changes and screen updates on the shared MainFragment.
 * Controller replies are used only while fragment.controlType is nonzero. A successful status
 * query (type 0x11, result 0x01) copies the lock, position, online and power values into
 * fragment.lastVehCon and refreshes the vehicle view. After every controller reply that is not
 * dropped, the fragment is asked to retry its pending control. Command replies end the loading
 * state, then pick banner text, icons, toasts and new lockState or vehicleState values from the
 * ack's type and result code. View updates are posted through fragment.activity.runOnUiThread.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import app.crash.Logger;
import app.timer.DelayedAction;

import com.renbenix.elecvehicle.R;
import com.zenvotec.blebluetooth.api.OnYXBTReceiverListener;
import com.zenvotec.blebluetooth.api.YXBTBaseAck;
import com.zenvotec.blebluetooth.api.YXBTControlerAck;
import com.zenvotec.blebluetooth.api.YXBTVehStateAck;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.zenvotec.blebluetooth.api.YXBluetoothStateType;

/**
 * Registered as the receive listener for the main screen; it holds no state of its own and reads
 * and writes fields of the fragment it was built with.
 */
class BaseDataReceiveListener implements OnYXBTReceiverListener {
    /**
     * Shared with FindVehicleCallback, which reaches the fragment through this field.
     */
    final MainFragment fragment;

    BaseDataReceiveListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Handles replies to controller queries; only a successful status query changes state, and the
     * pending-control retry follows on both the success and the failure path.
     */
    @Override
    public void onYXReceiveControllerData(YXBluetoothStateType stateType, YXBTControlerAck ack) {

        Log.e("MainFragment","onYXReceiveControllerData mControlType = "+ fragment.controlType);
        // When controlType is 0 the reply is dropped entirely, so no state is copied and
        // retryPendingControl is not called.
        if (fragment.controlType == 0)
        {
            return;
        }

        // A null ack or any state other than SUCCESS skips parsing and goes straight to the retry
        // in the else branch.
        if (null != ack && stateType == YXBluetoothStateType.SUCCESS)
        {
            Log.v("MainFragment", "control data receive:" + ack.toString());

            switch (ack.getType())
            {
                case 0x11:  //蓝牙设备的状态查询
                    switch (ack.getResult())
                    {
                        case 0x01://成功
                        {
                            Log.v("MainFragment", "蓝牙状态查询成功");
                            // lockState keeps the full int, while the (byte) casts into lastVehCon
                            // keep only the low 8 bits of each value.
                            fragment.lockState = ack.getLock();
                            fragment.lastVehCon.setLockState((byte) fragment.lockState);
                            fragment.lastVehCon.setPosState((byte) ack.getPosstate());
                            fragment.lastVehCon.setOnline((byte) ack.getOnline());
                            fragment.lastVehCon.setVehState((byte) ack.getPower());
                            // refreshVehicleView touches views, so it is posted to the UI thread
                            // rather than run on the callback's thread.
                            fragment.activity.runOnUiThread(() -> fragment.refreshVehicleView());
                            break;
                        }
                        default://失败
                        {
                            Log.v("MainFragment", "蓝牙状态查询失败");

                            break;
                        }
                    }
                    break;

                default:
                    break;
            }

            // Runs for any SUCCESS reply, whatever its type or result, including a failed status
            // query or an unknown type.
            fragment.activity.runOnUiThread(() -> fragment.retryPendingControl());
        }
        else
        {
            fragment.activity.runOnUiThread(() -> fragment.retryPendingControl());
        }
    }


    /**
     * Vehicle-state replies are received but ignored here.
     */
    @Override
    public void onYXReceiveVehData(YXBluetoothStateType stateType, final YXBTVehStateAck ack) {

    }

    /**
     * Handles the reply to a user command; the ack's type selects the command (2 power, 1
     * arm/disarm, 3 find, 7 seat lock) and its result code selects the outcome shown.
     */
    @Override
    public void onYXReceiveData(YXBluetoothStateType stateType, final YXBTBaseAck ack) {
        // Done before the ack is checked, so the loading dialog closes and controls come back even
        // on a timeout or error reply.
        fragment.dismissLoadingDialog();
        fragment.activity.runOnUiThread(() -> fragment.enableControls());
        if (null != ack && stateType == YXBluetoothStateType.SUCCESS) {
            Log.v("MainFragment", "base data receive:" + ack.toString());

            // Only a successful reply unregisters fragment.receiveListener, so later replies do
            // not reach it until it is added again.
            YXBluetoothManager.removeReceiveListener(fragment.receiveListener);
            fragment.activity.runOnUiThread(() -> {
                int type = ack.getType();
                int result = ack.getResult();
                if (result == 0x01) {//成功
                    Logger.logVerbose2("MainFragment", "成功");
                    if (type == 2) {//点火要特殊处理
                        fragment.ivWaitPower.setVisibility(View.GONE);
                        fragment.ivWaitPower.clearAnimation();
                        // vehicleState 1 means powered, so a successful power reply flips it: for
                        // example, with vehicleState 1 an ack of type 2 and result 0x01 sets it to
                        // 0, shows the no-power icon and hides the banner after 1500 ms.
                        if (fragment.vehicleState == 1) {//关闭电源
                            fragment.vehicleState = 0;
                            fragment.toast.showMessage("车辆熄火成功");
                            Log.e("MainFragment", "bluetooth 车辆熄火成功");
                            fragment.ivWaitPower.setVisibility(View.GONE);
                            fragment.ivWaitPower.clearAnimation();
                            fragment.ivPower.setImageResource(R.drawable.icon_no_power_main);
                            fragment.tvTop.setText("电源关闭成功");
                            //提示信息一段时间后消失
                            new Handler().postDelayed(() -> {
                                // The banner may have been cleared during the 1500 ms delay, so
                                // the hide is skipped when relaTop is null.
                                if (null == fragment.relaTop) {
                                    return;
                                }
                                fragment.relaTop.setVisibility(View.GONE);
                            }, 1500);
                        } else {//打开电源
                            // Any vehicleState other than 1 is treated as off, so this branch sets
                            // it to 1.
                            fragment.vehicleState = 1;
                            fragment.toast.showMessage("车辆启动成功");
                            Log.e("MainFragment", "bluetooth 车辆启动成功");
                            fragment.ivWaitPower.setVisibility(View.GONE);
                            fragment.ivWaitPower.clearAnimation();
                            fragment.ivPower.setImageResource(R.drawable.icon_power_main);
                            fragment.ivFindVehicle.setImageResource(R.drawable.icon_no_find_main);
                            fragment.tvTop.setText("电源开启成功");
                            //提示信息一段时间后消失
                            new Handler().postDelayed(new HideTopViaHolderRunnable(this), 1500);
                        }
                        // Called after both power branches.
                        fragment.restartRefreshTimer();
                    } else if (type == 1) {
                        // Flips lockState between 0 (off) and 1 (armed); any other value changes
                        // no view, but the timer is still restarted below.
                        if (fragment.lockState == 0) {
                            fragment.lockState = 1;
                            fragment.ivWaitLock.setVisibility(View.GONE);
                            fragment.ivWaitLock.clearAnimation();
                            fragment.toast.showMessage("车辆设防成功");
                            Log.e("MainFragment", "bluetooth 车辆设防成功");
                            fragment.mIvSteal.setImageResource(R.drawable.icon_top_lock);
                            fragment.tvSteal.setTextColor(fragment.getResources().getColor(R.color.text_color_pink));
                            fragment.ivFindVehicle.setImageResource(R.drawable.icon_no_find_main);
                            fragment.tvSteal.setText("设防");
                            fragment.ivLock.setImageResource(R.drawable.icon_lock_main);
                            fragment.tvTop.setText("设防开启成功");
                            //提示信息一段时间后消失
                            new Handler().postDelayed(() -> {
                                if (null == fragment.relaTop) {
                                    return;
                                }
                                fragment.relaTop.setVisibility(View.GONE);
                            }, 1500);
                        } else if (fragment.lockState == 1) {
                            fragment.lockState = 0;
                            fragment.ivWaitLock.setVisibility(View.GONE);
                            fragment.ivWaitLock.clearAnimation();
                            fragment.ivLock.setImageResource(R.drawable.icon_unlock_main);
                            fragment.mIvSteal.setImageResource(R.drawable.icon_top_unlock);
                            fragment.tvSteal.setTextColor(fragment.getResources().getColor(R.color.text_color_gray));
                            fragment.ivFindVehicle.setImageResource(R.drawable.icon_no_find_main);
                            fragment.tvSteal.setText("解防");
                            fragment.toast.showMessage("车辆解防成功");
                            Log.e("MainFragment", "bluetooth 车辆解防成功");
                            fragment.tvTop.setText("设防关闭成功");
                            //提示信息一段时间后消失
                            new Handler().postDelayed(() -> {
                                if (null == fragment.relaTop) {
                                    return;
                                }
                                fragment.relaTop.setVisibility(View.GONE);
                            }, 1500);
                        }
                        fragment.restartRefreshTimer();
                    } else if (type == 3) {
                        // A successful find stops the wait animation and shows the active icon
                        // until FindVehicleCallback fires.
                        fragment.ivWaitFindVehicle.setVisibility(View.GONE);
                        fragment.ivWaitFindVehicle.clearAnimation();
                        fragment.ivFindVehicle.setImageResource(R.drawable.icon_find_main);
                        fragment.tvTop.setText("正在鸣笛中");
                        Log.e("MainFragment", "bluetooth 车辆鸣笛成功");
                        fragment.toast.showMessage("车辆正在鸣笛");
                        // The timer is created once and reused; cancelling before rescheduling
                        // means a second find restarts the 6000 ms window instead of adding a
                        // second pending fire.
                        if (null == fragment.findVehicleTimer) {
                            fragment.findVehicleTimer = new DelayedAction(new FindVehicleCallback(this));
                            fragment.findVehicleTimer.schedule(6000);
                        } else {
                            fragment.findVehicleTimer.cancel();
                            fragment.findVehicleTimer.schedule(6000);
                        }
                    } else if (type == 7) {//座锁
                        fragment.ivWaitSeatLock.setVisibility(View.GONE);
                        fragment.ivWaitSeatLock.clearAnimation();
                        fragment.toast.showMessage("座锁解锁成功");
                        Log.e("MainFragment", "bluetooth 座锁解锁成功");
                        fragment.tvTop.setText("座锁开启成功");
                        //提示信息一段时间后消失
                        new Handler().postDelayed(() -> {
                            if (null == fragment.relaTop) return;
                            fragment.relaTop.setVisibility(View.GONE);
                        }, 1500);
                    }
                } else if (result == 0x02) {
                    // Result codes 0x02 to 0x06 are refusals, and each one shows a toast and calls
                    // fragment.showSuccess.
                    Log.v("MainFragment", "失败");
                    fragment.showSuccess();
                    fragment.toast.showMessage("操作失败");
                } else if (result == 0x03) {
                    Log.v("MainFragment", "状态异常（iccid验证失败）");
                    fragment.toast.showMessage("状态异常");
                    fragment.showSuccess();
                } else if (result == 0x04) {
                    // The message depends on type and current state: for example, type 1 with
                    // lockState 0 gives the "arming not allowed while started" message, and type 3
                    // gives the find refusal.
                    if (type == 2 && fragment.vehicleState == 1) {
                        fragment.toast.showMessage("熄火失败！！！\n通过钥匙启动，不能用手机熄火");
                        fragment.showSuccess();
                    } else if (type == 1 && fragment.lockState == 0) {
                        fragment.toast.showMessage("启动状态下，不允许设防");
                    } else if (type == 3) {
                        fragment.toast.showMessage("启动状态下，不允许寻车");
                    } else {
                        fragment.toast.showMessage("通过钥匙启动，不能用手机控制");
                    }
                    fragment.showSuccess();
                } else if (result == 0x05) {
                    Log.v("MainFragment", "车速不为0，不允许操作等");
                    // Code 0x05 means the vehicle is moving; power-off and seat-lock requests get
                    // their own messages, and every other type gets the general one.
                    if (type == 2 && fragment.vehicleState == 1) {
                        fragment.toast.showMessage("熄火失败！！！\n车辆行驶中，不能用手机熄火");
                    } else if (type == 7) {
                        fragment.toast.showMessage("车辆行驶中，不允许开座锁");
                    } else {
                        fragment.toast.showMessage("车辆行驶中，不允许手机控制");
                    }
                    fragment.showSuccess();
                } else if (result == 0x06) {
                    Log.v("MainFragment", "设防状态，不允许开座锁");
                    fragment.toast.showMessage("请先解防，再开座锁");
                    fragment.showSuccess();
                } else {
                    // Any result code outside 0x01 to 0x06 falls through to this generic
                    // retry-later message.
                    fragment.toast.showMessage("设备开小差了，请稍后再试");
                    fragment.showSuccess();
                }
            });
        } else {
            // A null ack or a state other than SUCCESS is reported to the user as a request
            // timeout.
            fragment.activity.runOnUiThread(() -> {
                fragment.toast.showMessage("请求超时，请重试");
                fragment.showSuccess();
            });
        }
    }
}
