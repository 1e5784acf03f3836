/*
 * Handles the forgot-password link by opening ForgetControllerPwdActivity and closing the password
 * screen.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.view.View;

import com.yx.framework.views.ClickListener;

class ControllerPwdForgetClickListener extends ClickListener {
    final ControllerVehPwdActivity activity;

    ControllerPwdForgetClickListener(ControllerVehPwdActivity activity) {
        this.activity = activity;
    }

    //忘记密码
    @Override
    public void onSingleClick(View v) {
        activity.startActivity(new Intent(activity, ForgetControllerPwdActivity.class));
        // Finishing after the start removes the password screen from the back stack.
        activity.finish();
    }
}
