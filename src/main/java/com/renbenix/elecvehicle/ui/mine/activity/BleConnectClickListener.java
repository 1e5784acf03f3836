/*
 * Drives the connect button of the BLE device screen in three cases. While the button reads
 * connecting, or when Bluetooth is already connected, it asks before disconnecting. Otherwise it
 * starts a connection if Bluetooth is enabled, and if not it asks the user to turn it on.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.yx.framework.views.ClickListener;
import com.yx.framework.views.MessageDialog;

/**
 * 描述：连接设备
 */
class BleConnectClickListener extends ClickListener
{
    final BLEDeviceConnectActivity activity;
    
    BleConnectClickListener(BLEDeviceConnectActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view)
    {
        // The button label doubles as the connecting state, so this check depends on the exact
        // text set a few lines below.
        if (this.activity.mButtonRight.getText().toString().equals("连接中"))
        {
            new MessageDialog(this.activity,new BleDisconnectConfirmListener(this),"断开连接将不再保存此蓝牙，下次需要手动再连接").show();
            return;
        }

        if (!YXBluetoothManager.getBluetoothConnectStatus())
        {
            if (YXBluetoothManager.isEnableBluetooth())
            {
                this.activity.connectDevice();
                this.activity.mButtonRight.setText("连接中");
                this.activity.mTvConnectState.setText("正在连接");
            } else
            {
                this.activity.toast("请先打开蓝牙开关");
            }
        } else
        {
            new MessageDialog(this.activity,new BleDisconnectDialogListener(this),"断开连接将不再保存此蓝牙，下次需要手动再连接").show();
        }

    }
}
