/*
 * Back-button handler for the vehicle share list screen; any click on its view calls finish on
 * that activity.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

class VehicleShareListBackListener extends ClickListener {
    final VehicleShareListActivity activity;
    VehicleShareListBackListener(VehicleShareListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        activity.finish();
    }
}
