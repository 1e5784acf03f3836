/*
 * Forwards a debounced click to VehicleShareActivity.onBtnShieldClicked. Like the phone-book and
 * submit listeners, it holds the binding and the activity but calls its own activity method.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VehicleShareShieldClickListener extends DebouncingOnClickListener {
    final VehicleShareActivity_ViewBinding binding;
    final VehicleShareActivity activity;
    VehicleShareShieldClickListener(VehicleShareActivity_ViewBinding button, VehicleShareActivity button2) {
        binding = button;
        activity = button2;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        activity.onBtnShieldClicked();
    }
}
