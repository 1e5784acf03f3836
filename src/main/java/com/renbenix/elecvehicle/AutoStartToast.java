/*
 * Runnable that shows a toast in the application context saying the phone's nearness to the
 * vehicle triggered an automatic start.
 */
package com.renbenix.elecvehicle;

import com.yx.framework.views.ToastHelper;

class AutoStartToast implements Runnable {

    final BluetoothService conditionTimer;

    AutoStartToast(BluetoothService conditionTimer)
    {
        this.conditionTimer = conditionTimer;
    }

    @Override
    public void run()
    {
        ToastHelper toast = new ToastHelper();
        toast.showToast(CrmApplication.getAppContext(), "手机靠近车辆自动启动");
    }
}
