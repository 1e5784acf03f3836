/*
 * Timer callback for the SMS resend countdown on the forgot-password screen; it reads and writes
 * the activity's countdownSeconds, send button and timer directly.
 */
package com.renbenix.elecvehicle.ui.login.activity;

import app.timer.Callback;
import com.renbenix.elecvehicle.R;

class ForgetPwdCountDownListener implements Callback {

    final ForgetPwdActivity activity;

    ForgetPwdCountDownListener(ForgetPwdActivity forgetActivity){
        this.activity = forgetActivity;
    }

    @Override
    public void onFire(Object argument) {
        activity.countdownSeconds--;
        // Each fire takes one second off, so from 60 the label first shows 59; at zero or below
        // the button is restored, made clickable again and the timer is cancelled.
        if (activity.countdownSeconds <= 0) {
            activity.mBtnSendSms.setText("获取验证码");
            activity.mBtnSendSms.setTextColor(activity.getResources().getColor(R.color.text_color));
            activity.mBtnSendSms.setClickable(true);
            activity.smsCountDownTimer.cancel();
        } else {
            activity.mBtnSendSms.setText("重新获取(" + activity.countdownSeconds + ")");
        }
    }
}
