/*
 * Wires a bound view in VehicleSettingActivity to its submit method; the ButterKnife debouncing
 * base class drops clicks arriving in quick succession, so rapid taps don't trigger several
 * submits.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

    class SubmitClickListener extends DebouncingOnClickListener {

        final VehicleSettingActivity_ViewBinding binding;

        final VehicleSettingActivity activity;

        SubmitClickListener(VehicleSettingActivity_ViewBinding viewBinding, VehicleSettingActivity vehicleSettingActivity) {
            binding = viewBinding;
            activity = vehicleSettingActivity;
        }

        @Override
        public void doClick(View view) {
            activity.submit();
        }
    }
