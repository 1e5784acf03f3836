/*
 * Does the same debounced forwarding to SetBirthdayActivity.onViewClicked as
 * SetBirthdayClickListener. Its binding field is stored and never read.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetBirthdayTapListener extends DebouncingOnClickListener {
  final SetBirthdayActivity_ViewBinding binding;
  final SetBirthdayActivity activity;

  SetBirthdayTapListener(SetBirthdayActivity_ViewBinding binding, SetBirthdayActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is passed unchanged.
    activity.onViewClicked(view);
  }
}
