/*
 * Sends a debounced click on the submit button to the same onViewClicked(View) used for the
 * send-code button. The view passed in is the only thing that differs between the two calls.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPwdSubmitClickListener extends DebouncingOnClickListener {
    final ForgetControllerPwdActivity_ViewBinding binding;
    final ForgetControllerPwdActivity activity;
    ForgetPwdSubmitClickListener(ForgetControllerPwdActivity_ViewBinding button, ForgetControllerPwdActivity button2) {
        binding = button;
        activity = button2;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
