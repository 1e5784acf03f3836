/*
 * A click handler for the vehicle-share view; ButterKnife's DebouncingOnClickListener drops rapid
 * repeat clicks, and each accepted click calls shareVehicle on the stored activity.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VehicleShareClickListener extends DebouncingOnClickListener {

    final VehicleShareListActivity_ViewBinding binding;
    final VehicleShareListActivity activity;

    VehicleShareClickListener(VehicleShareListActivity_ViewBinding binding, VehicleShareListActivity mainActivity) {
        this.binding = binding;
        this.activity =  mainActivity;
    }

    @Override
    public void doClick(View v) {
        activity.shareVehicle();
    }
}
