/*
 * Runs when the user confirms the disconnect prompt and clears what the screen keeps for the
 * device. It stops the rssi timer, deletes the stored device record, and blanks the MAC set
 * through setBleMacByVid and the auto_bt_addr preference. It then posts the disconnect and resets
 * both labels.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import app.util.PrefHelper;

import com.renbenix.elecvehicle.litepal.BleDeviceDao;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.yx.framework.views.MessageDialog;

class BleDisconnectConfirmListener implements MessageDialog.ConfirmCallback
{
    final BleConnectClickListener bleActivityRef;

    BleDisconnectConfirmListener(BleConnectClickListener bleActivity)
    {
        this.bleActivityRef = bleActivity;
    }

    @Override
    public void onClick()
    {
        // The timer is nulled after cancelling, so a later check finds nothing to stop.
        if (this.bleActivityRef.activity.rssiTimer != null && this.bleActivityRef.activity.rssiTimer.isScheduled())
        {
            this.bleActivityRef.activity.rssiTimer.cancel();
            this.bleActivityRef.activity.rssiTimer = null;
        }

        BleDeviceDao.getInstance().deleteByAddress(this.bleActivityRef.activity.deviceAddress);
        YXBluetoothManager.setBleMacByVid("");
        PrefHelper.putString("auto_bt_addr", "");
        // The disconnect goes through the activity's handler queue, while the label changes below
        // take effect at once.
        this.bleActivityRef.activity.handler.post(() ->
        {
            this.bleActivityRef.activity.presenter.disconnect(this.bleActivityRef.activity);
        });
        this.bleActivityRef.activity.mButtonRight.setText("连接");
        this.bleActivityRef.activity.mTvConnectState.setText("断开连接");
    }
}
