/*
 * Cancel listener for VehicleShareDialog that performs no action when cancel is pressed.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.renbenix.framework.view.VehicleShareDialog;

/**
 * 输入框取消回调
 */
class VehicleInfoEmptyClickListener implements VehicleShareDialog.OnCancelClickListener {
    final VehicleInfoActivity activity;

    VehicleInfoEmptyClickListener(VehicleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
    }
}
