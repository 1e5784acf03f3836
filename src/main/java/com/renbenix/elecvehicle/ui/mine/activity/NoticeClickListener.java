/*
 * Forwards each click on the views it is attached to to NoticeSettingActivity.onViewClicked.
 * DebouncingOnClickListener drops taps that follow too closely on another.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NoticeClickListener extends DebouncingOnClickListener {
    final NoticeSettingActivity_ViewBinding binding;
    final NoticeSettingActivity activity;

    NoticeClickListener(NoticeSettingActivity_ViewBinding binding, NoticeSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
