/*
 * Back-button handler for the controller password screen that finishes ControllerVehPwdActivity on
 * a single click.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

/**
 * 输入密码页面返回
 */
class ControllerPwdBackClickListener extends ClickListener {
    final ControllerVehPwdActivity activity;

    ControllerPwdBackClickListener(ControllerVehPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        activity.finish();
    }
}
