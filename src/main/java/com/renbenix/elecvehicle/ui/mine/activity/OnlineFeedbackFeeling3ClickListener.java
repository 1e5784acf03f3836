/*
 * Debounced adapter from a bound view to OnlineFeedbackActivity. The base class drops quick repeat
 * taps, and each accepted click makes one call. The binding field is never read.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener that calls onIvFeedback3Clicked; the clicked view is not passed on.
 */
class OnlineFeedbackFeeling3ClickListener extends DebouncingOnClickListener {
  final OnlineFeedbackActivity_ViewBinding binding;
  final OnlineFeedbackActivity activity;

  OnlineFeedbackFeeling3ClickListener(OnlineFeedbackActivity_ViewBinding binding, OnlineFeedbackActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onIvFeedback3Clicked();
  }
}
