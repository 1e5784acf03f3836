/*
 * Passes a debounced click on the trip list's title text to
 * TripListActivity.onTitleTextClickListener, keeping the binding and the activity.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TripListTitleClickListener extends DebouncingOnClickListener {
    final TripListActivity_ViewBinding binding;
    final TripListActivity activity;

    TripListTitleClickListener(TripListActivity_ViewBinding binding,
                               TripListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The activity method handles the title tap itself.
        activity.onTitleTextClickListener();
    }
}
