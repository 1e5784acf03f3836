/*
 * Debounced ButterKnife click listener for the vehicle share screen; an accepted click calls the
 * activity's setTime, whichever view was clicked.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareTimeClickListener extends DebouncingOnClickListener {
    final VehicleShareActivity_ViewBinding binding;
    final VehicleShareActivity activity;

    ShareTimeClickListener(VehicleShareActivity_ViewBinding binding, VehicleShareActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.setTime();
    }
}
