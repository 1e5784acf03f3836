/*
 * Turns a click, debounced by ButterKnife's DebouncingOnClickListener, into a call to
 * LocationNewFragment.onBtnRegisterClicked; the binding is stored beside the fragment, but doClick
 * uses only the fragment.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterClickListener extends DebouncingOnClickListener {
    final LocationNewFragment_ViewBinding binding;
    final LocationNewFragment fragment;

    RegisterClickListener(LocationNewFragment_ViewBinding binding, LocationNewFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        this.fragment.onBtnRegisterClicked();
    }
}
