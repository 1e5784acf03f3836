/*
 * Forwards a debounced click on the name chooser to AddVehicleActivity.chooseName, handing it the
 * clicked view as a TextView.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 填写车辆前的按钮事件监听
 */
class AddVehicleChooseNameClickListener extends DebouncingOnClickListener {
    final AddVehicleActivity_ViewBinding binding;
    final AddVehicleActivity activity;

    AddVehicleChooseNameClickListener(AddVehicleActivity_ViewBinding binding, AddVehicleActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // Utils.castParam casts the view to TextView and throws an IllegalStateException naming
        // doClick and chooseName if the bound view is another type.
        activity.chooseName(Utils.castParam(v, "doClick", 0, "chooseName", 0, TextView.class));
        //选择车辆名称按钮
    }
}
