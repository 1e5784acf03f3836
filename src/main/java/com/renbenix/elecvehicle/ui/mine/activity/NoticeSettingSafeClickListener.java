/*
 * Adapts DebouncingOnClickListener to NoticeSettingActivity: the base class drops quick repeat
 * taps, and each accepted click runs doClick once. The binding is stored next to the activity, but
 * doClick reads only the activity.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced handler that passes the clicked view to the activity's shared onViewClicked method.
 */
class NoticeSettingSafeClickListener extends DebouncingOnClickListener {
  final NoticeSettingActivity_ViewBinding binding;
  final NoticeSettingActivity activity;

  NoticeSettingSafeClickListener(NoticeSettingActivity_ViewBinding binding, NoticeSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The view is passed through unchanged, so the activity can tell which control was tapped.
    activity.onViewClicked(view);
  }
}
