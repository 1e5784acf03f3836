/*
 * Debounced click adapter from the register screen's submit control to
 * RegisterActivity.onViewClicked.
 */
package com.renbenix.elecvehicle.ui.login.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same as RegisterViewClickListener, bound to another view; the view passed tells them apart.
 */
class RegisterSubmitClickListener extends DebouncingOnClickListener {
    final RegisterActivity_ViewBinding binding;
    final RegisterActivity activity;

    RegisterSubmitClickListener(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // No work is done here; checking and submitting happen in onViewClicked.
        activity.onViewClicked(view);
    }
}
