/*
 * Handles the prompt shown when the device is already connected and matches the other disconnect
 * listener step for step. On confirm it stops the rssi timer, deletes the stored device record,
 * blanks the saved MAC and the auto_bt_addr preference, posts the disconnect, and resets the
 * labels.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import app.util.PrefHelper;

import com.renbenix.elecvehicle.litepal.BleDeviceDao;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.yx.framework.views.MessageDialog;

class BleDisconnectDialogListener implements MessageDialog.ConfirmCallback
{
    final BleConnectClickListener bleActivityRef;
    
    BleDisconnectDialogListener(BleConnectClickListener bleActivity)
    {
        this.bleActivityRef = bleActivity;
    }
    
    @Override
    public void onClick()
    {
        // Nulling the timer after cancel makes a second disconnect skip this block.
        if (this.bleActivityRef.activity.rssiTimer != null && this.bleActivityRef.activity.rssiTimer.isScheduled())
        {
            this.bleActivityRef.activity.rssiTimer.cancel();
            this.bleActivityRef.activity.rssiTimer = null;
        }
        BleDeviceDao.getInstance().deleteByAddress(this.bleActivityRef.activity.deviceAddress);
        YXBluetoothManager.setBleMacByVid("");
        PrefHelper.putString("auto_bt_addr", "");
        
        // Posted through the handler, so the disconnect runs after this callback returns.
        this.bleActivityRef.activity.handler.post(() -> {
            this.bleActivityRef.activity.presenter.disconnect(this.bleActivityRef.activity);
        });

        this.bleActivityRef.activity.mButtonRight.setText("连接");
        this.bleActivityRef.activity.mTvConnectState.setText("断开连接");
    }
}
