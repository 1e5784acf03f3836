/*
 * Forwards a debounced click to ForgetPwdActivity.onViewClicked and passes the clicked view along,
 * so one activity method can tell which of several bound controls fired.
 */
package com.renbenix.elecvehicle.ui.login.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPwdViewClickListener extends DebouncingOnClickListener {
    final ForgetPwdActivity_ViewBinding binding;
    final ForgetPwdActivity activity;

    ForgetPwdViewClickListener(ForgetPwdActivity_ViewBinding binding, ForgetPwdActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
