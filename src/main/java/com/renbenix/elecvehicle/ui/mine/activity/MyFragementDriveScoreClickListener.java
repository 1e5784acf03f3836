/*
 * Forwards a debounced click on the drive-score entry to the fragment's toDriveScore method. The
 * base class drops repeat clicks until the first is handled.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragementDriveScoreClickListener extends DebouncingOnClickListener {
  final MyFragement_ViewBinding binding;
  final MyFragement fragment;

  MyFragementDriveScoreClickListener(MyFragement_ViewBinding binding, MyFragement fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.toDriveScore();
  }
}
