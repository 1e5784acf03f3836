/*
 * Passes each debounced click to MineSettingActivity.onViewClicked with the clicked view and
 * leaves the branching to the activity. binding is held but never read.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineSettingExitClickListener extends DebouncingOnClickListener {
  final MineSettingActivity_ViewBinding binding;
  final MineSettingActivity activity;

  MineSettingExitClickListener(MineSettingActivity_ViewBinding binding, MineSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onViewClicked(v);
  }
}
