/*
 * Debounced click handler for the push-description control; each accepted click calls
 * onPushdesClickListener on the home-setting activity without passing the view.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingHomePushdesClickListener extends DebouncingOnClickListener {
    final SettingHomeActivity_ViewBinding binding;
    final SettingHomeActivity activity;

    SettingHomePushdesClickListener(SettingHomeActivity_ViewBinding binding, SettingHomeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onPushdesClickListener();
    }
}
