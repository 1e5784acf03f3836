/*
 * Debounced adapter between a bound view and NoticeSettingActivity. The base class drops quick
 * repeat taps before doClick runs.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes a debounced click on to onViewClicked with the clicked view, so that handler can branch
 * on the view id.
 */
class NoticeSettingSubmitClickListener extends DebouncingOnClickListener {
  final NoticeSettingActivity_ViewBinding binding;
  /**
   * The only field doClick reads; binding is stored but never used.
   */
  final NoticeSettingActivity target;

  NoticeSettingSubmitClickListener(NoticeSettingActivity_ViewBinding viewbinding, NoticeSettingActivity noticesettingactivity) {
    super();
    this.binding = viewbinding;
    this.target = noticesettingactivity;
  }

  @Override
    public void doClick(View view) {
    this.target.onViewClicked(view);
  }
}
