/*
 * Debounced click listener that keeps MessageDetailActivity's view binding and the activity. A
 * click calls the activity's onViewClicked(), and the ButterKnife base class drops a repeat click
 * that arrives before the first one has been handled.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageDetailClickListener extends DebouncingOnClickListener {
  final MessageDetailActivity_ViewBinding binding;

  final MessageDetailActivity activity;

  MessageDetailClickListener(MessageDetailActivity_ViewBinding binding,
      MessageDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
