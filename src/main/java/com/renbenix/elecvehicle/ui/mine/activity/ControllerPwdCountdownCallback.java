/*
 * Timer callback that runs the lockout countdown on ControllerVehPwdActivity, showing the seconds
 * left and unlocking input when the count reaches zero.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import app.timer.Callback;
import app.util.PrefHelper;

/**
 * 密码错误锁定后的倒计时回调
 */
class ControllerPwdCountdownCallback implements Callback {
    final ControllerVehPwdActivity activity;

    ControllerPwdCountdownCallback(ControllerVehPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFire(Object o) {
        // The unlock branch cancels the timer and clears both the stored and in-memory error
        // counts to 0. The prompt then depends on settingNewPwd.
        if (activity.remainingSeconds == 0) {
            activity.setInputEnabled(true);

            activity.countdownHelper.cancel();
            PrefHelper.putInt("PERFERENCES_CONTROLLER_ERROR_NUM", 0);
            activity.errorCount = 0;
            if (activity.settingNewPwd) {
                activity.mTvNotice.setText("请输入新密码");
            } else {
                activity.mTvNotice.setText("请输入密码");
            }
        } else {
            activity.mTvNotice.setText("请" + activity.remainingSeconds + "秒后再试");
        }
        // The count drops after each fire, so a start of 30 shows 30, then 29, and unlocks on the
        // fire that sees 0.
        activity.remainingSeconds--;
    }
}
