/*
 * Debounced ButterKnife click handler that starts the add-vehicle flow by calling
 * BindVehicleActivity.addVehicle, ignoring which view was clicked.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindVehicleAddClickListener extends DebouncingOnClickListener {
    final BindVehicleActivity_ViewBinding binding;
    final BindVehicleActivity activity;

    BindVehicleAddClickListener(BindVehicleActivity_ViewBinding binding, BindVehicleActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.addVehicle();
    }
}
