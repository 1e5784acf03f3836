/*
 * Forwards a debounced click on the drive-score report entry to the fragment's toDriveScoreReport
 * method. The base class drops rapid repeat clicks.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragementDriveScoreReportClickListener extends DebouncingOnClickListener {
  final MyFragement_ViewBinding binding;
  final MyFragement fragment;

  MyFragementDriveScoreReportClickListener(MyFragement_ViewBinding binding, MyFragement fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.toDriveScoreReport();
  }
}
