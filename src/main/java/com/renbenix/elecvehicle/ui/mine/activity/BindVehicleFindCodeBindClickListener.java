/*
 * Debounced ButterKnife handler for the bind button on the find-code screen, which hands off to
 * BindVehicleFindCodeActivity.bindVehicle.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 查询页面绑定点击事件
 */
class BindVehicleFindCodeBindClickListener extends DebouncingOnClickListener {
    final BindVehicleFindCodeActivity_ViewBinding binding;
    final BindVehicleFindCodeActivity activity;

    BindVehicleFindCodeBindClickListener(BindVehicleFindCodeActivity_ViewBinding binding, BindVehicleFindCodeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The clicked view is not used; all binding logic sits in the activity method.
        activity.bindVehicle();
    }
}
