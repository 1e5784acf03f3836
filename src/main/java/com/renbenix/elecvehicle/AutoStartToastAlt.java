/*
 * Runnable that shows the same automatic-start toast text as AutoStartToast, using a new
 * ToastHelper each time it runs.
 */
package com.renbenix.elecvehicle;

import com.yx.framework.views.ToastHelper;

class AutoStartToastAlt implements Runnable {

    final BluetoothService conditionTimer;

    AutoStartToastAlt(BluetoothService conditionTimer)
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
