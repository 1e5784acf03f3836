/*
 * A timer tick for the SMS code button. Each fire takes one from RegisterActivity.countdownSeconds
 * and shows the count; at zero it restores the button and cancels the timer.
 */
package com.renbenix.elecvehicle.ui.login.activity;

import app.timer.Callback;

import com.renbenix.elecvehicle.R;

class RegisterCountdownCallback implements Callback {
    final RegisterActivity activity;

    RegisterCountdownCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFire(Object obj) {
        activity.countdownSeconds--;
        // For example, from 60 the first tick shows "(59)"; from 1 the tick reaches 0 and the
        // button becomes clickable again.
        if (activity.countdownSeconds <= 0) {
            activity.mBtnSmscode.setText("获取验证码");
            activity.mBtnSmscode.setTextColor(activity.getResources().getColor(R.color.text_color));
            activity.mBtnSmscode.setClickable(true);
            activity.countDownTimer.cancel();
            return;
        }
        activity.mBtnSmscode.setText("重新获取(" + activity.countdownSeconds + ")");
    }
}
