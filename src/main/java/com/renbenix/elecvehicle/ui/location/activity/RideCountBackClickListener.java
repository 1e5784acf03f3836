/*
 * Debounced click handler for the back control that forwards the clicked view to
 * RideCountActivity.onViewClicked, leaving the activity to tell the views apart by the view
 * passed.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RideCountBackClickListener extends DebouncingOnClickListener {
    final RideCountActivity_ViewBinding binding;
    final RideCountActivity activity;

    RideCountBackClickListener(RideCountActivity_ViewBinding binding, RideCountActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
