/*
 * Debounced click listener that calls LocationNewFragment.onCountListener; the binding wires it to
 * button_count.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CountClickListener extends DebouncingOnClickListener {
  final LocationNewFragment_ViewBinding binding;
final LocationNewFragment fragment;

  CountClickListener( LocationNewFragment_ViewBinding binding, LocationNewFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is dropped, because the fragment method takes no arguments.
    fragment.onCountListener();
  }
}
