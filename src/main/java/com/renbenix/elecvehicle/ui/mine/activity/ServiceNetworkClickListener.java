/*
 * Sends a debounced click to the service network activity's onViewClicked, keeping the binding
 * alongside the activity it was built with.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ServiceNetworkClickListener extends DebouncingOnClickListener {

    final ServiceNetworkActivity_ViewBinding binding;

    final ServiceNetworkActivity activity;

    ServiceNetworkClickListener(ServiceNetworkActivity_ViewBinding binding, ServiceNetworkActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
