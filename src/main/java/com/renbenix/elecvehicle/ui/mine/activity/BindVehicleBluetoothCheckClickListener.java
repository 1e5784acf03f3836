/*
 * Confirm callback that checks Bluetooth before binding. If Bluetooth is off, it shows a dialog
 * whose confirm and cancel callbacks both receive this listener as their owner, so they can reach
 * its activity. If it is on, it moves on to the find-code screen.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.content.Intent;

import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.yx.framework.views.MessageDialog;

/**
 * 蓝牙检查开启，未开启弹框提示打开蓝牙
 */
class BindVehicleBluetoothCheckClickListener implements MessageDialog.ConfirmCallback {
    final BindVehicleActivity activity;

    BindVehicleBluetoothCheckClickListener(BindVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        // The Bluetooth state is read at click time, so turning Bluetooth on between clicks
        // changes the branch taken.
        if (!YXBluetoothManager.isEnableBluetooth()) {
            //申请开启蓝牙 弹框
            MessageDialog messageDialog = new MessageDialog(activity, new BluetoothEnableDialogListener(this), new BindVehicleBluetoothDialogCancelListener(this), "请开启手机蓝牙");
            // Showing a dialog on a finishing activity fails because its window is going away, so
            // the check comes before show().
            if (activity.isFinishing()) return;
            messageDialog.show();
            // The texts and flags are set after show(); with both cancel flags false, the only
            // ways out are the two buttons.
            messageDialog.setConfirmText("开启");
            messageDialog.setCancelText("放弃");
            messageDialog.setMessage("绑定车辆,需要先开启蓝牙");
            messageDialog.setCancelable(false);
            messageDialog.setCanceledOnTouchOutside(false);
        } else {
            //跳转查询车辆
            activity.startActivity(new Intent(activity, BindVehicleFindCodeActivity.class));
            // Finishing after the start means that going back from the find-code screen does not
            // return here.
            activity.finish();
        }
    }
}
