/*
 * Debounced Butter Knife click listener that hands the clicked view to
 * MineSettingActivity.onViewClicked; the base class ignores clicks arriving before it re-enables
 * itself on the main thread.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineSettingClickListener extends DebouncingOnClickListener {
    final MineSettingActivity_ViewBinding binding;
    final MineSettingActivity activity;

    MineSettingClickListener(MineSettingActivity_ViewBinding binding, MineSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
