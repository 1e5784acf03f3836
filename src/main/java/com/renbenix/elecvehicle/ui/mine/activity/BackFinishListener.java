/*
 * Closes ForgetControllerPwdActivity when the view this listener is attached to is clicked,
 * through the framework ClickListener's onViewClick hook.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

/**
 * 后退按钮监听
 */

class BackFinishListener extends ClickListener {
    final ForgetControllerPwdActivity activity;

    BackFinishListener(ForgetControllerPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        activity.finish();
    }
}
