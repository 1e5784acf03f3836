/*
 * Debounced ButterKnife click handler that asks AddVehicleActivity to contact after-sales service
 * through linkService.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 联系售后监听
 */
class AddVehicleLinkServiceClickListener extends DebouncingOnClickListener {
    final AddVehicleActivity_ViewBinding binding;
    final AddVehicleActivity activity;

    AddVehicleLinkServiceClickListener(AddVehicleActivity_ViewBinding binding, AddVehicleActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {

        // The clicked view is not inspected, so every click takes this same single path.
        activity.linkService();
    }
}
