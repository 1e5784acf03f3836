/*
 * Debounced click listener that calls LocationNewFragment.onVirtualTours; the binding wires it to
 * btn_virtual.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VirtualToursClickListener extends DebouncingOnClickListener {
  final LocationNewFragment_ViewBinding binding;
final LocationNewFragment fragment;

  VirtualToursClickListener( LocationNewFragment_ViewBinding binding, LocationNewFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is dropped, because the fragment method takes no arguments.
    fragment.onVirtualTours();
  }
}
