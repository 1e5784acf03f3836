/*
 * Connects a SwitchView to the share form's traceRight field, so any later read of that field sees
 * the switch's last state.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.yx.framework.views.SwitchView;

class VehicleShareTraceSwitchListener implements SwitchView.OnStateChangedListener {

    final VehicleShareActivity activity;

    VehicleShareTraceSwitchListener(VehicleShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpen(SwitchView view) {
        // traceRight is 1 when open and 0 when closed. The switch state is set explicitly after
        // each change.
        activity.traceRight = 1;
        view.setOpened(true);
    }

    @Override
    public void onClose(SwitchView view) {
        activity.traceRight = 0;
        // The closed state is stored as 0 before the switch is set, in the same order as onOpen.
        view.setOpened(false);
    }


}
