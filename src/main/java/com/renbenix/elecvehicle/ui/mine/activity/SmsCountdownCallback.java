/*
 * Runs once per timer fire to drive the countdown on ForgetControllerPwdActivity's send-code
 * button, showing the seconds that remain.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.annotation.SuppressLint;

import app.timer.Callback;

import com.renbenix.elecvehicle.R;

class SmsCountdownCallback implements Callback {
    final ForgetControllerPwdActivity activity;
    SmsCountdownCallback(ForgetControllerPwdActivity activity) {
        this.activity = activity;
    }

    @Override // app.timer.Callback
    @SuppressLint({"SetTextI18n"})
    public void onFire(Object obj) {
        activity.countdownSeconds--;
        // At zero the button is restored, the counter is reset to 60 for the next request, and the
        // timer is cancelled. For example, starting from 2, one fire shows 重新获取(1) and the next
        // fire restores the button.
        if (activity.countdownSeconds <= 0) {
            activity.mBtnSendSms.setText("获取验证码");
            activity.mBtnSendSms.setTextColor(activity.getResources().getColor(R.color.text_color));
            activity.mBtnSendSms.setClickable(true);
            activity.countdownSeconds = 60;
            activity.countdownHelper.cancel();
            return;
        }
        activity.mBtnSendSms.setText("重新获取(" + activity.countdownSeconds + ")");
    }
}
