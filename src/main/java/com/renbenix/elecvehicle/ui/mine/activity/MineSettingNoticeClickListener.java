/*
 * Debounced listener that forwards the clicked view to MineSettingActivity.onViewClicked. The
 * binding field is stored but never read.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineSettingNoticeClickListener extends DebouncingOnClickListener {
    final MineSettingActivity_ViewBinding binding;
    final MineSettingActivity activity;

    MineSettingNoticeClickListener(MineSettingActivity_ViewBinding cb, MineSettingActivity act) {
        binding = cb;
        activity = act;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
