/*
 * Back-button handler that finishes VehicleInfoActivity on a single click.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

/**
 * 车辆信息页返回点击事件
 */
class VehicleInfoBackClickListener extends ClickListener {
    final VehicleInfoActivity activity;

    VehicleInfoBackClickListener(VehicleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        activity.finish();
    }
}
