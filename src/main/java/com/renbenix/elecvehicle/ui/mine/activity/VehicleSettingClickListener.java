/*
 * Routes a debounced click on a bound VehicleSettingActivity view to selectCurrentVehicle; the
 * DebouncingOnClickListener base invokes doClick only for the first click of a short burst.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

    class VehicleSettingClickListener extends DebouncingOnClickListener {

        final VehicleSettingActivity_ViewBinding binding;

        final VehicleSettingActivity activity;

        VehicleSettingClickListener(VehicleSettingActivity_ViewBinding viewBinding, VehicleSettingActivity vehicleSettingActivity) {
            binding = viewBinding;
            activity = vehicleSettingActivity;
        }

        @Override
        public void doClick(View view) {
            activity.selectCurrentVehicle();
        }
    }
