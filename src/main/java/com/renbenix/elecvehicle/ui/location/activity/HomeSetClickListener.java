/*
 * Debounced click listener that calls LocationNewFragment.onHomeSetListener; the binding wires it
 * to button_homeloc.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeSetClickListener extends DebouncingOnClickListener {
  final LocationNewFragment_ViewBinding binding;
final LocationNewFragment fragment;

  HomeSetClickListener( LocationNewFragment_ViewBinding binding, LocationNewFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is dropped, because the fragment method takes no arguments.
    fragment.onHomeSetListener();
  }
}
