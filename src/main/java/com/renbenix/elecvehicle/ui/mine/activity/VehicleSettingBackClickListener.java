/*
 * Finishes the vehicle settings screen when its back control is clicked, through the ClickListener
 * base class.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

class VehicleSettingBackClickListener extends ClickListener
{
    final VehicleSettingActivity activity;

    VehicleSettingBackClickListener(VehicleSettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.finish();
    }
}
