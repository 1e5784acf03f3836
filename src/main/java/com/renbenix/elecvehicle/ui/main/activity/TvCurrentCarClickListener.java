/*
 * Click handler that passes a debounced click on its bound view to
 * MainFragment.onTvCurrentCarClicked.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TvCurrentCarClickListener extends DebouncingOnClickListener {

    final MainFragment_ViewBinding binding;
    final MainFragment fragment;

    TvCurrentCarClickListener(MainFragment_ViewBinding binding, MainFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Called only once the debounce lets the click through; the clicked view itself is never read.
     */
    @Override
    public void doClick(View view) {
        fragment.onTvCurrentCarClicked();
    }
}
