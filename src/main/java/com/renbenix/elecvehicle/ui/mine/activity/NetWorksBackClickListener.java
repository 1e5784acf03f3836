/*
 * Sends a debounced click on the detail screen's back view to the activity's back method. The base
 * class filters repeat clicks, and the binding reference is kept but not used.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NetWorksBackClickListener extends DebouncingOnClickListener
{
    final NetWorksDetailActivity_ViewBinding binding;
    final NetWorksDetailActivity activity;

    NetWorksBackClickListener(NetWorksDetailActivity_ViewBinding binding, NetWorksDetailActivity activity)
    {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        this.activity.back();
    }
}
