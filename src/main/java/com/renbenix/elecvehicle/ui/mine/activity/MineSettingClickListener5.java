package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineSettingClickListener5 extends DebouncingOnClickListener {
    final MineSettingActivity_ViewBinding binding;
    final MineSettingActivity activity;

    MineSettingClickListener5(MineSettingActivity_ViewBinding cb, MineSettingActivity act) {
        binding = cb;
        activity = act;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
