/*
 * Debounced adapter for OnlineFeedbackActivity. The base class drops quick repeat taps before
 * doClick runs.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the clicked view to OnlineFeedbackActivity.onViewClicked so it can branch on the id.
 */
class OnlineFeedbackPhoto3ClickListener extends DebouncingOnClickListener {
  /**
   * Stored by the constructor but never read in this class.
   */
  final OnlineFeedbackActivity_ViewBinding binding;

  final OnlineFeedbackActivity activity;

  OnlineFeedbackPhoto3ClickListener(OnlineFeedbackActivity_ViewBinding binding,
      OnlineFeedbackActivity target) {
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
