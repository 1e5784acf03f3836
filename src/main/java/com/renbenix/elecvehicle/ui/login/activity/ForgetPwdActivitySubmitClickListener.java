/*
 * Debounced click adapter that hands the clicked view to ForgetPwdActivity.onViewClicked.
 */
package com.renbenix.elecvehicle.ui.login.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same as ForgetPwdViewClickListener, bound to another view; onViewClicked tells them apart by the
 * view passed.
 */
class ForgetPwdActivitySubmitClickListener extends DebouncingOnClickListener {
    final ForgetPwdActivity_ViewBinding binding;
    final ForgetPwdActivity activity;

    ForgetPwdActivitySubmitClickListener(ForgetPwdActivity_ViewBinding binding, ForgetPwdActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed unchanged because onViewClicked decides by it which control was
        // pressed.
        activity.onViewClicked(view);
    }
}
