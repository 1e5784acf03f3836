/*
 * Forwards a debounced click on the safety-publicity entry to the fragment's toSafetyPublicity
 * method. The base class drops rapid repeat clicks.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragementSafetyPublicityClickListener extends DebouncingOnClickListener {
  final MyFragement_ViewBinding binding;
  final MyFragement fragment;

  MyFragementSafetyPublicityClickListener(MyFragement_ViewBinding binding, MyFragement fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.toSafetyPublicity();
  }
}
