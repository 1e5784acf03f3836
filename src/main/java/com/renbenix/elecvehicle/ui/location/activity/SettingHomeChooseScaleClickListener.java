/*
 * Debounced click handler for the scale control; each click after the debounce window calls
 * onChooseScaleClickListener on the home-setting activity, ignoring the clicked view.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingHomeChooseScaleClickListener extends DebouncingOnClickListener {
    final SettingHomeActivity_ViewBinding binding;
    final SettingHomeActivity activity;

    SettingHomeChooseScaleClickListener(SettingHomeActivity_ViewBinding binding, SettingHomeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onChooseScaleClickListener();
    }
}
