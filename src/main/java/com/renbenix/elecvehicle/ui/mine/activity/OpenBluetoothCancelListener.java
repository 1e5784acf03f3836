/*
 * Cancel callback for the Bluetooth prompt that closes OpenBluetoothActivity when the user
 * declines.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.yx.framework.views.MessageDialog;

/**
 * 蓝牙未打开提示 取消按钮监听
 */
class OpenBluetoothCancelListener implements MessageDialog.CancelCallback {
    final OpenBluetoothActivity activity;

    OpenBluetoothCancelListener(OpenBluetoothActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        //取消按钮,放弃开启蓝牙,退出本页面
        activity.finish();
    }
}
