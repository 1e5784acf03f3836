/*
 * Debounced ButterKnife click listener used by the set-sex binding; quick repeat clicks are
 * dropped, and each accepted click goes to the activity's onViewClicked with its view.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetSexTouchListener extends DebouncingOnClickListener {
    final SetSexActivity_ViewBinding binding;
    final SetSexActivity activity;

    SetSexTouchListener(SetSexActivity_ViewBinding binding, SetSexActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
