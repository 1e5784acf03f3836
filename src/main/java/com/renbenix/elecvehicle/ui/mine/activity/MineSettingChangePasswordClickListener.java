/*
 * Takes the view binding and the activity, but only the activity is used when a click arrives.
 * DebouncingOnClickListener drops repeat clicks that come before it re-enables, so doClick does
 * not run for them.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the clicked view to MineSettingActivity.onViewClicked so it can switch on the id.
 */
class MineSettingChangePasswordClickListener extends DebouncingOnClickListener {
  final MineSettingActivity_ViewBinding binding;

  final MineSettingActivity activity;

  MineSettingChangePasswordClickListener(MineSettingActivity_ViewBinding binding, MineSettingActivity target) {
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
