/*
 * Debounced adapter from a bound view to ServiceNetworkActivity. The base class drops quick repeat
 * taps, so a burst of taps calls onButtonLeftClicked only once.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that calls onButtonLeftClicked; the clicked view is not passed on.
 */
class ServiceNetworkBackClickListener extends DebouncingOnClickListener
{
    final ServiceNetworkActivity_ViewBinding binding;
    final ServiceNetworkActivity target;

    @Override
    public void doClick(View view)
    {
        target.onButtonLeftClicked();
    }

    ServiceNetworkBackClickListener(ServiceNetworkActivity_ViewBinding viewbinding, ServiceNetworkActivity servicenetworkactivity)
    {
        // The binding is stored but never read; doClick uses only target.
        super();
        binding = viewbinding;
        target = servicenetworkactivity;
    }
}
