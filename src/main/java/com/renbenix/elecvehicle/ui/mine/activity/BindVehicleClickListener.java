/*
 * Debounced click handler, built on ButterKnife's DebouncingOnClickListener, that calls
 * bindVehicle on the given BindVehicleStartActivity; the binding reference is only stored.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindVehicleClickListener extends DebouncingOnClickListener {

    final BindVehicleStartActivity_ViewBinding binding;
    final BindVehicleStartActivity activity;

    BindVehicleClickListener(BindVehicleStartActivity_ViewBinding binding, BindVehicleStartActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.bindVehicle();
    }


}
