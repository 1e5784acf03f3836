/*
 * A framework ClickListener that closes RegisterActivity by calling finish whenever its bound view
 * is pressed.
 */
package com.renbenix.elecvehicle.ui.login.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

class RegisterBackClickListener extends ClickListener {
    final RegisterActivity activity;

    RegisterBackClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleClick(View view) {
        activity.finish();
    }
}
