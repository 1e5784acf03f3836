/*
 * Debounced click listener that calls LocationNewFragment.closeVirtualTours; the binding wires it
 * to iv_virtual_tours.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseVirtualToursClickListener extends DebouncingOnClickListener {
  final LocationNewFragment_ViewBinding binding;
final LocationNewFragment fragment;

  CloseVirtualToursClickListener( LocationNewFragment_ViewBinding binding, LocationNewFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is dropped, because the fragment method takes no arguments.
    fragment.closeVirtualTours();
  }
}
