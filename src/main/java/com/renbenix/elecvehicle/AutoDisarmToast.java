/*
 * Runnable that shows a toast in the application context saying the phone's nearness to the
 * vehicle triggered automatic disarming.
 */
package com.renbenix.elecvehicle;

import com.yx.framework.views.ToastHelper;

class AutoDisarmToast implements Runnable {

    final BluetoothService conditionTimer;

    AutoDisarmToast(BluetoothService conditionTimer)
    {
        this.conditionTimer = conditionTimer;
    }

    @Override
    public void run()
    {
        ToastHelper toast = new ToastHelper();
        toast.showToast(CrmApplication.getAppContext(), "手机靠近车辆自动解防");
    }
}
