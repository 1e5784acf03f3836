/*
 * Click handler that closes the forgot-password screen: each single click delivered by the base
 * ClickListener calls finish() on the held activity.
 */
package com.renbenix.elecvehicle.ui.login.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

class FinishClickListener extends ClickListener {
    final ForgetPwdActivity activity;

    FinishClickListener(ForgetPwdActivity forgetActivity) {
        super();
        this.activity = forgetActivity;
    }

    @Override
    public void onSingleClick(View view) {
        activity.finish();
    }
}
