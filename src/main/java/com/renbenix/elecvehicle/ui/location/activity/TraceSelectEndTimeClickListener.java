/*
 * Debounced click handler for the end-time control; each accepted click calls
 * onEndTimeClickListener on the time-selection activity, ignoring which view was clicked.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TraceSelectEndTimeClickListener extends DebouncingOnClickListener {
    final TraceSelectTimeActivity_ViewBinding binding;
    final TraceSelectTimeActivity activity;

    TraceSelectEndTimeClickListener(TraceSelectTimeActivity_ViewBinding binding, TraceSelectTimeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onEndTimeClickListener();
    }
}
