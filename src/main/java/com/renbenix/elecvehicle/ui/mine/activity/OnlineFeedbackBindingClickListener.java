/*
 * Debounced Butter Knife click listener that forwards the clicked view to
 * OnlineFeedbackActivity.onViewClicked, so rapid repeat taps collapse into one call.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OnlineFeedbackBindingClickListener extends DebouncingOnClickListener {
    final OnlineFeedbackActivity_ViewBinding binding;
    final OnlineFeedbackActivity activity;

    OnlineFeedbackBindingClickListener(OnlineFeedbackActivity_ViewBinding binding, OnlineFeedbackActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
