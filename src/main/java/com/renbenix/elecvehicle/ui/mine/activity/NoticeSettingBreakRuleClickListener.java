/*
 * Thin adapter from DebouncingOnClickListener to NoticeSettingActivity.onViewClicked; doClick
 * passes the view straight through. The stored binding is never read, and the base class drops
 * repeat taps that come before it re-enables.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that passes the clicked view on, so the activity can tell which bound
 * view fired.
 */
class NoticeSettingBreakRuleClickListener extends DebouncingOnClickListener {
    final NoticeSettingActivity_ViewBinding binding;
    final NoticeSettingActivity activity;
    NoticeSettingBreakRuleClickListener(NoticeSettingActivity_ViewBinding button, NoticeSettingActivity button2) {
        binding = button;
        activity = button2;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
