package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineSettingViewClickListener2 extends DebouncingOnClickListener {
    final MineSettingActivity_ViewBinding binding;
    final MineSettingActivity activity;

    MineSettingViewClickListener2(MineSettingActivity_ViewBinding cb, MineSettingActivity view) {
        binding = cb;
        activity = view;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
