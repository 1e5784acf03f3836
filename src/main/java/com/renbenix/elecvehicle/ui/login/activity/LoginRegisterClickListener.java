/*
 * Forwards a debounced click to LoginActivity.registerClicked, dropping the clicked view, so
 * double taps within one debounce window produce a single call.
 */
package com.renbenix.elecvehicle.ui.login.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginRegisterClickListener extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    LoginRegisterClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.registerClicked();
    }
}
