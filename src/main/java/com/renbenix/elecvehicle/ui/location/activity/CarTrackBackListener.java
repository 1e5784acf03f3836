/*
 * Closes the car-tracking screen when the back control is clicked, through the single-click
 * handling of the ClickListener base class.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

class CarTrackBackListener extends ClickListener {
    final CarTrackNewActivity activity;

    CarTrackBackListener(CarTrackNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        this.activity.finish();
    }
}
