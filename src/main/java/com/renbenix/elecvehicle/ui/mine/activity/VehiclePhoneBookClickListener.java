/*
 * Turns a debounced click on the view it is attached to into a call to
 * VehicleShareActivity.phoneBook. The base class drops rapid repeat taps before doClick runs.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VehiclePhoneBookClickListener extends DebouncingOnClickListener {
    final VehicleShareActivity_ViewBinding binding;
    final VehicleShareActivity activity;
    VehiclePhoneBookClickListener(VehicleShareActivity_ViewBinding button, VehicleShareActivity button2) {
        binding = button;
        activity = button2;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        activity.phoneBook();
    }
}
