/*
 * Click handler holding a TestActivity_ViewBinding and its activity, forwarding each accepted
 * click to onButtonLeftClicked; the debouncing base drops a click that follows another too
 * quickly.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TestLeftClickListener extends DebouncingOnClickListener {
  final TestActivity_ViewBinding binding;

  final TestActivity activity;

  TestLeftClickListener(TestActivity_ViewBinding binding, TestActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onButtonLeftClicked();
  }
}
