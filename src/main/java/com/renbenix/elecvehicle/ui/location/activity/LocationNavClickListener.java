/*
 * Passes a debounced click on the navigation view to LocationNewFragment.onNavClickListener,
 * keeping the generated binding and the fragment as fields.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationNavClickListener extends DebouncingOnClickListener {
    final LocationNewFragment_ViewBinding binding;
    final LocationNewFragment fragment;

    LocationNavClickListener(LocationNewFragment_ViewBinding binding,
                             LocationNewFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Navigation itself happens inside the fragment method.
        fragment.onNavClickListener();
    }
}
