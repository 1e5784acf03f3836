/*
 * Keeps VehicleShareActivity.controlRight in step with a SwitchView: opening sets the flag to 1
 * and marks the switch opened; closing sets 0 and marks it closed.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.yx.framework.views.SwitchView;

class VehicleShareSwitchListener implements SwitchView.OnStateChangedListener {
    final VehicleShareActivity activity;

    VehicleShareSwitchListener(VehicleShareActivity vehicleShareActivity) {
        activity = vehicleShareActivity;
    }

    @Override
    public void onOpen(SwitchView swichview) {
        activity.controlRight = 1;
        swichview.setOpened(true);
    }

    @Override
    public void onClose(SwitchView swichview) {
        activity.controlRight = 0;
        swichview.setOpened(false);
    }
}
