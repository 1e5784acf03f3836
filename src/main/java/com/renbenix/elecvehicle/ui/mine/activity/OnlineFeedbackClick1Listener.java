/*
 * Debounced click listener that calls OnlineFeedbackActivity.onIvFeedback1Clicked without passing
 * the view. The view binding it is constructed with is stored but not read here.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OnlineFeedbackClick1Listener extends DebouncingOnClickListener {
  final OnlineFeedbackActivity_ViewBinding binding;
  final OnlineFeedbackActivity activity;

  OnlineFeedbackClick1Listener(OnlineFeedbackActivity_ViewBinding binding, OnlineFeedbackActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onIvFeedback1Clicked();
  }
}
