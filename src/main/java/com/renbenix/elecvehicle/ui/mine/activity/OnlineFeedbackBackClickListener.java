/*
 * Debounced listener that OnlineFeedbackActivity's view binding attaches to the button_left view.
 * A click calls the activity's toback(), and the base class drops repeat clicks that arrive in
 * quick succession.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OnlineFeedbackBackClickListener extends DebouncingOnClickListener {
  final OnlineFeedbackActivity_ViewBinding binding;

  final OnlineFeedbackActivity activity;

  OnlineFeedbackBackClickListener(OnlineFeedbackActivity_ViewBinding binding,
      OnlineFeedbackActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.toback();
  }
}
