/*
 * Forwards a debounced click to CarTrackNewActivity.onLocationClickListener, keeping the view
 * binding and the activity it was created with as final fields.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarTrackLocationClickListener extends DebouncingOnClickListener {
    final CarTrackNewActivity_ViewBinding binding;
    final CarTrackNewActivity activity;

    CarTrackLocationClickListener(CarTrackNewActivity_ViewBinding binding,
                                  CarTrackNewActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The superclass filters out repeated taps before doClick runs, so the activity only sees
        // the click that got through.
        activity.onLocationClickListener();
    }
}
