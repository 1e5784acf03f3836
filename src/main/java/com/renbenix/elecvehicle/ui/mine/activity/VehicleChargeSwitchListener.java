package com.renbenix.elecvehicle.ui.mine.activity;

import com.yx.framework.views.SwitchView;

/**
 * Toggles autoUnlock between 1 when open and 0 when closed. submit stores it under the
 * "auto_unlock" preference, which BluetoothConnectListener reads.
 */
class VehicleChargeSwitchListener implements SwitchView.OnStateChangedListener
{
    final VehicleSettingActivity activity;

    VehicleChargeSwitchListener(VehicleSettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onOpen(SwitchView view)
    {
        view.setOpened(true);
        this.activity.autoUnlock = 1;
    }

    @Override
    public void onClose(SwitchView view)
    {
        view.setOpened(false);
        this.activity.autoUnlock = 0;
    }
}
