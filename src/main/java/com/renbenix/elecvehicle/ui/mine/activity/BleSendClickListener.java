/*
 * Forwards a click on the send view to the activity's send method. The debouncing base class
 * decides whether a click reaches doClick, and the binding reference is only stored.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 描述：发送消息
 */
class BleSendClickListener extends DebouncingOnClickListener
{
    final BLEDeviceConnectActivity_ViewBinding binding;
    final BLEDeviceConnectActivity activity;
    
    BleSendClickListener(BLEDeviceConnectActivity_ViewBinding binding, BLEDeviceConnectActivity activity)
    {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        this.activity.send();
    }
}
