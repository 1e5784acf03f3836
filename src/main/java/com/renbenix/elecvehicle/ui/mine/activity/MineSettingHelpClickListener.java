/*
 * DebouncingOnClickListener drops repeat clicks that come before it re-enables, so a quick burst
 * of taps reaches onViewClicked only once.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener passing the clicked view to MineSettingActivity.onViewClicked, which tells
 * targets apart by that view.
 */
class MineSettingHelpClickListener extends DebouncingOnClickListener {
  final MineSettingActivity_ViewBinding binding;
  final MineSettingActivity activity;

  /**
   * The binding argument is only stored; doClick never reads it.
   */
  MineSettingHelpClickListener(MineSettingActivity_ViewBinding binding, MineSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
