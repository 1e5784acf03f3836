/*
 * Debounced click forwarder that passes the clicked view to NoticeSettingActivity.onViewClicked.
 * The binding reference is stored but doClick never reads it.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NoticeSettingTapListener extends DebouncingOnClickListener {
  final NoticeSettingActivity_ViewBinding binding;
  final NoticeSettingActivity activity;

  NoticeSettingTapListener(NoticeSettingActivity_ViewBinding binding, NoticeSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Repeat taps inside the debounce window never reach this call.
    activity.onViewClicked(view);
  }
}
