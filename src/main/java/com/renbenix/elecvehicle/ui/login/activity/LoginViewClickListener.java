/*
 * Forwards a debounced click to the no-argument LoginActivity.onViewClicked, unlike the register
 * and forgot-password listeners, which pass the view.
 */
package com.renbenix.elecvehicle.ui.login.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginViewClickListener extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    LoginViewClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
