/*
 * Debounced handler for the update row that starts AboutUsActivity's version check.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsUpdateClickListener extends DebouncingOnClickListener {
    final AboutUsActivity_ViewBinding binding;
    final AboutUsActivity activity;

    AboutUsUpdateClickListener(AboutUsActivity_ViewBinding cb, AboutUsActivity act) {
        binding = cb;
        activity = act;
    }

    @Override
    public void doClick(View v) {
        // Repeated taps inside the debounce window are dropped, so one tap sends one version
        // request.
        activity.onViewClicked();
    }
}
