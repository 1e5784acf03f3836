/*
 * Debounced ButterKnife handler that forwards a click on the service-network entry to
 * MyFragement.toServiceNetworkClicked.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragmentServiceNetworkClickListener extends DebouncingOnClickListener {
    final MyFragement_ViewBinding binding;
    final MyFragement fragment;

    MyFragmentServiceNetworkClickListener(MyFragement_ViewBinding binding, MyFragement fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.toServiceNetworkClicked();
    }
}
