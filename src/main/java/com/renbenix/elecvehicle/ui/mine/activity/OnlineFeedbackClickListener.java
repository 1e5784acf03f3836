/*
 * Forwards a click on a bound view to OnlineFeedbackActivity.onViewClicked; butterknife's
 * DebouncingOnClickListener calls doClick and ignores repeat clicks until it re-enables itself on
 * the main thread.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OnlineFeedbackClickListener
        extends DebouncingOnClickListener {

    final OnlineFeedbackActivity_ViewBinding binding;
    final OnlineFeedbackActivity             activity;

    OnlineFeedbackClickListener (OnlineFeedbackActivity_ViewBinding onlineFeedbackActivity_viewBinding, OnlineFeedbackActivity onlineFeedbackActivity) {
        this.binding = onlineFeedbackActivity_viewBinding;
        this.activity = onlineFeedbackActivity;
    }

    @Override
    public void doClick (View view) {
        activity.onViewClicked ();
    }
}
