/*
 * Ticks the force-learning countdown on each timer fire and shows the new value in the dialog; on
 * expiry it does what confirming does, opening ForceLearningActivity and finishing the host.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import android.content.Intent;

import app.timer.Callback;

import com.renbenix.elecvehicle.ui.mine.activity.ForceLearningActivity;

class ForceLearningCountdownListener implements Callback {
    final ForceLearningDialogActivity activity;

    ForceLearningCountdownListener(ForceLearningDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFire(Object obj) {
        if (activity.countdownTimer != null) {
            activity.countdown--;
            activity.dialog.setCountdown(activity.countdown);
            // Starting from 10, fires one to ten show 9 down to 0; the eleventh fire reaches -1
            // and ends the countdown.
            if (activity.countdown == -1) {
                activity.countdownTimer.cancel();
                activity.countdown = 10;
                activity.dialog.cancel();
                activity.startActivity(new Intent(activity, ForceLearningActivity.class));

                activity.finish();
            }
        }
    }
}
