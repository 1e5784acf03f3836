/*
 * Back-button handler for the vehicle choose list; it finishes VehicleChooseListActivity and
 * returns to the previous screen.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

class VehicleChooseBackListener extends ClickListener {
    final VehicleChooseListActivity activity;

    VehicleChooseBackListener(VehicleChooseListActivity view) {
        activity = view;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
