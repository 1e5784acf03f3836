/*
 * Debounced listener that forwards a click to TestActivity.onCommitClicked() and keeps its
 * TestActivity_ViewBinding alongside. The base class filters out repeat clicks that arrive in
 * quick succession.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TestCommitClickListener extends DebouncingOnClickListener {
  final TestActivity_ViewBinding binding;

  final TestActivity activity;

  TestCommitClickListener(TestActivity_ViewBinding binding, TestActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onCommitClicked();
  }
}
