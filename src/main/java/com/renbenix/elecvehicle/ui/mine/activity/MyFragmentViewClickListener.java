/*
 * Debounced click handler bound for MyFragement that calls its onViewClicked method on each
 * accepted click.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragmentViewClickListener extends DebouncingOnClickListener {
  final MyFragement_ViewBinding binding;

  final MyFragement fragment;

  MyFragmentViewClickListener(MyFragement_ViewBinding binding, MyFragement fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked();
  }
}
