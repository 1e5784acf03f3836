/*
 * Debounced click handler whose accepted taps call OnlineFeedbackActivity.selectVehicleType, which
 * opens the vehicle type choice; the tapped view and binding are not read.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OnlineFeedbackVehicleTypeClickListener extends DebouncingOnClickListener {
    final OnlineFeedbackActivity_ViewBinding binding;
    final OnlineFeedbackActivity activity;

    OnlineFeedbackVehicleTypeClickListener(OnlineFeedbackActivity_ViewBinding cb, OnlineFeedbackActivity view) {
        binding = cb;
        activity = view;
    }

    @Override
    public void doClick(View v) {
        activity.selectVehicleType();
    }
}
