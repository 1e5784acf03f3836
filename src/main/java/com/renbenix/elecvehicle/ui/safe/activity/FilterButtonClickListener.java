/*
 * Routes a click on the filter icon to the fragment's onViewClicked; the ButterKnife debouncing
 * base class decides when doClick runs, dropping rapid repeat clicks.
 */
package com.renbenix.elecvehicle.ui.safe.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FilterButtonClickListener extends DebouncingOnClickListener {
    final SafeEducationFragment_ViewBinding binding;
    final SafeEducationFragment fragment;

    FilterButtonClickListener(SafeEducationFragment_ViewBinding binding, SafeEducationFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
