/*
 * Passes a debounced click from the view wired by SetNameActivity_ViewBinding to
 * SetNameActivity.onViewClicked. That method takes no view, so every click routed here triggers
 * the same action.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetNameClickListener extends DebouncingOnClickListener {
    final SetNameActivity_ViewBinding binding;
    final SetNameActivity activity;
    SetNameClickListener(SetNameActivity_ViewBinding button, SetNameActivity button2) {
        binding = button;
        activity = button2;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
