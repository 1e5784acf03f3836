/*
 * Closes the vehicle share activity when the view it is attached to is clicked.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

class VehicleShareFinishListener extends ClickListener {

    final VehicleShareActivity activity;

    VehicleShareFinishListener(VehicleShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View view) {
        activity.finish();
    }
}
