/*
 * Back-button handler for BindVehicleFindCodeActivity that simply finishes the activity on a click
 * passed through ClickListener.onSingleClick.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

class BindVehicleFindCodeBackClickListener extends ClickListener {
    final BindVehicleFindCodeActivity activity;

    BindVehicleFindCodeBackClickListener(BindVehicleFindCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        activity.finish();
    }
}
