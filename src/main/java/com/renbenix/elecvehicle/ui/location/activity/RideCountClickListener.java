/*
 * Forwards click events, after ButterKnife's DebouncingOnClickListener has filtered rapid repeats,
 * to the ride-count activity's onViewClicked handler with the clicked view.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RideCountClickListener extends DebouncingOnClickListener {
    RideCountClickListener(RideCountActivity_ViewBinding binding, RideCountActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }

    final RideCountActivity_ViewBinding binding;
    final RideCountActivity activity;
}
