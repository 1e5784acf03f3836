/*
 * Debounced click adapter for NoticeSettingActivity. DebouncingOnClickListener drops quick repeat
 * taps, and each accepted click goes to onViewClicked. The binding field is kept but never read.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NoticeSettingBurglarsClickListener extends DebouncingOnClickListener {

    final NoticeSettingActivity_ViewBinding binding;
    final NoticeSettingActivity activity;

    NoticeSettingBurglarsClickListener(NoticeSettingActivity_ViewBinding binding, NoticeSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Passes the clicked view so onViewClicked can tell which bound view fired.
        activity.onViewClicked(view);
    }


}
