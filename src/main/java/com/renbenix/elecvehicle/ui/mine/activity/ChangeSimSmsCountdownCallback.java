/*
 * Runs the SMS button countdown: each onFire lowers countdownSeconds and shows the new value on
 * btnSms. At zero or below it resets the label, re-enables the button and cancels countdownTimer.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import app.timer.Callback;

import com.renbenix.elecvehicle.R;

class ChangeSimSmsCountdownCallback implements Callback {
  final ChangeSimActivity activity;

  ChangeSimSmsCountdownCallback(ChangeSimActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFire(Object obj) {
    activity.countdownSeconds--;
    // Example: from 2, one call shows (1), and the next reaches 0 and resets the button.
    if (activity.countdownSeconds <= 0) {
      activity.btnSms.setText("获取验证码");
      activity.btnSms.setTextColor(activity.getResources().getColor(R.color.text_color));
      activity.btnSms.setClickable(true);
      activity.countdownTimer.cancel();
    } else {
      activity.btnSms.setText("重新获取(" + activity.countdownSeconds + ")");
    }
  }
}
