/*
 * Runnable posted to mainHandler after a successful start reply; it shows a toast saying the start
 * succeeded.
 */
package com.renbenix.elecvehicle;

import com.yx.framework.views.ToastHelper;

class StartDoneToast implements Runnable {

    final BluetoothReceiverListener listener;

    StartDoneToast(BluetoothReceiverListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        ToastHelper toast = new ToastHelper();
        toast.showToast(CrmApplication.getAppContext(), "启动成功");
    }
}
