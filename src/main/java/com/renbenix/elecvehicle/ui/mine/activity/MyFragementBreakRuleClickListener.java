/*
 * Forwards a debounced click on the break-rule entry to the fragment's breakRuleQuery method. The
 * base class drops repeat clicks that arrive before the first is handled.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragementBreakRuleClickListener extends DebouncingOnClickListener {
  final MyFragement_ViewBinding binding;
  final MyFragement fragment;

  MyFragementBreakRuleClickListener(MyFragement_ViewBinding binding, MyFragement fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.breakRuleQuery();
  }
}
