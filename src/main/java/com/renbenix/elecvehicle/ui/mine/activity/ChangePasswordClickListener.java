/*
 * Debounced click listener that forwards each click, once DebouncingOnClickListener has let it
 * through, to ChangePasswordActivity.onViewClicked.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePasswordClickListener extends DebouncingOnClickListener {
  final ChangePasswordActivity_ViewBinding binding;

  final ChangePasswordActivity activity;

  ChangePasswordClickListener(ChangePasswordActivity_ViewBinding binding,
      ChangePasswordActivity target) {
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked();
  }
}
