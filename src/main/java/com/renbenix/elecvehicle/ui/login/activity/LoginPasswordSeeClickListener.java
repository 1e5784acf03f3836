/*
 * Forwards a debounced click to LoginActivity.onPasswordSeeClicked without the clicked view,
 * leaving all handling of the press to the activity method.
 */
package com.renbenix.elecvehicle.ui.login.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginPasswordSeeClickListener extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    LoginPasswordSeeClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onPasswordSeeClicked();
    }
}
