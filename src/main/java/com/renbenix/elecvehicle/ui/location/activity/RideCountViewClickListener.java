/*
 * Debounced click handler that passes the clicked view to RideCountActivity.onViewClicked, the
 * same shared method the back control uses, so one activity method dispatches both.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RideCountViewClickListener extends DebouncingOnClickListener {
    final RideCountActivity_ViewBinding binding;
    final RideCountActivity activity;

    RideCountViewClickListener(RideCountActivity_ViewBinding binding, RideCountActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
