/*
 * Debounced click handler for the query control; each accepted click calls onQueryClickListener on
 * the time-selection activity, ignoring which view was clicked.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TraceSelectQueryClickListener extends DebouncingOnClickListener {
    final TraceSelectTimeActivity_ViewBinding binding;
    final TraceSelectTimeActivity activity;

    TraceSelectQueryClickListener(TraceSelectTimeActivity_ViewBinding binding, TraceSelectTimeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onQueryClickListener();
    }
}
