/*
 * Sends a debounced click on the send-code button to ForgetControllerPwdActivity.onViewClicked. It
 * passes the clicked view, so the handler it shares with the submit button receives the button
 * that fired.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPwdSendSmsClickListener extends DebouncingOnClickListener {
    final ForgetControllerPwdActivity_ViewBinding binding;
    final ForgetControllerPwdActivity activity;
    ForgetPwdSendSmsClickListener(ForgetControllerPwdActivity_ViewBinding button, ForgetControllerPwdActivity button2) {
        binding = button;
        activity = button2;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
