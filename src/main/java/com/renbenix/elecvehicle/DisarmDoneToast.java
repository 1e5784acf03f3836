/*
 * Runnable posted to mainHandler after a successful disarm reply; it shows a toast saying
 * disarming succeeded.
 */
package com.renbenix.elecvehicle;

import com.yx.framework.views.ToastHelper;

class DisarmDoneToast implements Runnable {

    final BluetoothReceiverListener listener;

    DisarmDoneToast(BluetoothReceiverListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        ToastHelper toast = new ToastHelper();
        toast.showToast(CrmApplication.getAppContext(), "解防成功");
    }
}
