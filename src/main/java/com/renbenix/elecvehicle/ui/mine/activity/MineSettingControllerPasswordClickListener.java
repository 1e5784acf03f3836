/*
 * Debounced listener that forwards the clicked view to MineSettingActivity.onViewClicked. The
 * stored binding reference plays no part in handling the click.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineSettingControllerPasswordClickListener extends DebouncingOnClickListener {
    final MineSettingActivity_ViewBinding binding;
    final MineSettingActivity activity;

    MineSettingControllerPasswordClickListener(MineSettingActivity_ViewBinding cb, MineSettingActivity view) {
        binding = cb;
        activity = view;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
