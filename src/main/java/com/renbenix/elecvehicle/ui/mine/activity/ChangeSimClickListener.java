/*
 * Forwards each click that ButterKnife's debouncing base accepts to
 * ChangeSimActivity.onViewClicked, passing the clicked view so one handler can tell which control
 * was tapped.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeSimClickListener extends DebouncingOnClickListener {
  final ChangeSimActivity_ViewBinding binding;
  final ChangeSimActivity activity;

  ChangeSimClickListener(ChangeSimActivity_ViewBinding binding, ChangeSimActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
