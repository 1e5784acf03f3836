/*
 * Runs when the user confirms deleting a device while connected. It first drops the GATT
 * connection, then deletes the stored record by the device's address. After that it clears the MAC
 * and the auto_bt_addr preference, and refreshes the activity's device lists.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import app.util.PrefHelper;

import com.renbenix.elecvehicle.litepal.BleDeviceDao;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.yx.framework.views.MessageDialog;

class ConfirmUnbindListener implements MessageDialog.ConfirmCallback {
    final BleDeviceDeleteClickListener listener;

    ConfirmUnbindListener(BleDeviceDeleteClickListener onClickListener) {
        listener = onClickListener;
    }

    @Override // com.yx.framework.views.MessageDialog.ConfirmCallback
    public void onClick() {
        YXBluetoothManager.disconnectBluetoothGatt();
        BleDeviceDao.getInstance().deleteByAddress(listener.device.getAddress());
        YXBluetoothManager.setBleMacByVid("");
        PrefHelper.putString("auto_bt_addr", "");
        listener.holder.activity.refreshDeviceLists();
    }
}
