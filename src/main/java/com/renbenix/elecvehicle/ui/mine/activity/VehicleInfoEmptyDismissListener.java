/*
 * Cancel listener for VehicleShareDialog whose onClick has an empty body.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.renbenix.framework.view.VehicleShareDialog;

class VehicleInfoEmptyDismissListener implements VehicleShareDialog.OnCancelClickListener {
    final VehicleInfoActivity activity;

    VehicleInfoEmptyDismissListener(VehicleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
    }
}
