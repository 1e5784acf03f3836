/*
 * Connects a bound view to OnlineFeedbackActivity.onViewClicked through DebouncingOnClickListener,
 * which drops quick repeat taps so that a burst of taps gives a single doClick.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler. It passes the clicked view on so the activity can tell which bound view
 * fired.
 */
class OnlineFeedbackPhoto1ClickListener extends DebouncingOnClickListener {
    final OnlineFeedbackActivity_ViewBinding binding;
    final OnlineFeedbackActivity activity;

    /**
     * Stores both references as given; neither is checked for null.
     */
    OnlineFeedbackPhoto1ClickListener(OnlineFeedbackActivity_ViewBinding binding, OnlineFeedbackActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The binding reference is held alongside the activity. Only the activity is called here.
        activity.onViewClicked(view);
    }
}
