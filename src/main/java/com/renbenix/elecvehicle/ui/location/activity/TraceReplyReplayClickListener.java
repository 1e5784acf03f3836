/*
 * Debounced click handler for the replay button; each accepted click passes the clicked view to
 * btn_replay_click on the trace replay activity.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TraceReplyReplayClickListener extends DebouncingOnClickListener {
    final TraceReplyActivity_ViewBinding binding;
    final TraceReplyActivity activity;

    TraceReplyReplayClickListener(TraceReplyActivity_ViewBinding binding, TraceReplyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.btn_replay_click(view);
    }
}
