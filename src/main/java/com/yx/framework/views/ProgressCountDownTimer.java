/*
 * Drives CountdownDialog's countdown: each tick writes the remaining time through showCountdown.
 */
package com.yx.framework.views;

import android.os.CountDownTimer;

class ProgressCountDownTimer extends CountDownTimer {
    ProgressCountDownTimer(CountdownDialog dialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
    }

    final CountdownDialog dialog;

    /**
     * On finish, drops the dialog's timer, calls onfinish only if the callback is still armed,
     * then dismisses the dialog.
     */
    @Override
    public void onFinish() {
        if (this.dialog.timer != null) {
            this.dialog.timer.cancel();
            this.dialog.timer = null;
        }

        if (this.dialog.callback != null) {
            this.dialog.callback.onfinish();
            // Cleared so that a later cancel cannot also call back before reset() restores it.
            this.dialog.callback = null;
        }

        this.dialog.dismiss();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.dialog.showCountdown(millisUntilFinished);
    }
}
