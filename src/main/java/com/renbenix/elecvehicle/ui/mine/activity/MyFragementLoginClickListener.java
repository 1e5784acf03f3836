/*
 * Forwards a debounced click on the login control to the fragment's lineLogin method. The base
 * class drops rapid repeat clicks before the first is handled.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragementLoginClickListener extends DebouncingOnClickListener {
  final MyFragement_ViewBinding binding;
  final MyFragement fragment;

  MyFragementLoginClickListener(MyFragement_ViewBinding binding, MyFragement fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.lineLogin();
  }
}
