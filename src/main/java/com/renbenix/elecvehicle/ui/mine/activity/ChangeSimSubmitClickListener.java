/*
 * Debounced listener for the submit button that passes the clicked view to
 * ChangeSimActivity.onViewClicked. The binding reference is stored but never read.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeSimSubmitClickListener extends DebouncingOnClickListener {
    final ChangeSimActivity_ViewBinding binding;
    final ChangeSimActivity activity;

    ChangeSimSubmitClickListener(ChangeSimActivity_ViewBinding cb, ChangeSimActivity act) {
        binding = cb;
        activity = act;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
