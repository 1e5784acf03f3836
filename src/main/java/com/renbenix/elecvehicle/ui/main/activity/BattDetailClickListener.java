/*
 * Forwards score-layout clicks to BattDetailActivity.onViewClicked; ButterKnife's
 * DebouncingOnClickListener calls doClick and drops clicks that follow too closely.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BattDetailClickListener extends DebouncingOnClickListener {

    final BattDetailActivity activity;

    final BattDetailActivity_ViewBinding binding;

    BattDetailClickListener(BattDetailActivity_ViewBinding binding, BattDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
