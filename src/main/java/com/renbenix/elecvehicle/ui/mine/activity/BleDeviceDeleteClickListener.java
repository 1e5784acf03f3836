/*
 * Handles the delete action on a swiped bonded-device row. It closes the swipe item first. If a
 * Bluetooth connection is active, it asks for confirmation through a dialog. Otherwise it deletes
 * the device record at once, clears the stored MAC and the auto-connect address, and refreshes the
 * list. ConfirmUnbindListener reads this object's fields to run the same cleanup after
 * disconnecting.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import app.util.PrefHelper;

import com.renbenix.elecvehicle.litepal.BleDeviceDao;
import com.renbenix.elecvehicle.litepal.FormBLEDevice;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.yx.framework.views.MessageDialog;
import com.yx.framework.views.zlistview.ZSwipeItem;

class BleDeviceDeleteClickListener implements View.OnClickListener {
    final FormBLEDevice device;
    final BLENewListActivity.BondedDeviceAdapter holder;
    final ZSwipeItem swipeItem;

    BleDeviceDeleteClickListener(BLENewListActivity.BondedDeviceAdapter bondedDeviceAdapter, ZSwipeItem swipeItem, FormBLEDevice bleDevice) {
        holder = bondedDeviceAdapter;
        this.swipeItem = swipeItem;
        device = bleDevice;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
      swipeItem.close();
        //删除某个已绑定蓝牙
        if(YXBluetoothManager.getBluetoothConnectStatus()){
            // The dialog callback gets this listener so it can reach device and holder once the
            // user confirms.
            new MessageDialog(holder.activity,new ConfirmUnbindListener(this), "当前蓝牙已连接上车辆，是否确认要断开连接并删除？").show();
        }else {
            BleDeviceDao.getInstance().deleteByAddress(device.getAddress());
            YXBluetoothManager.setBleMacByVid("");
            PrefHelper.putString("auto_bt_addr", "");
          holder.activity.refreshDeviceLists();
        }
    }
}
