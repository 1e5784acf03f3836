/*
 * Hosts ForceLearningDialog. onCreate shows the dialog with the start value of countdown and
 * schedules the first tick one second later. onDestroy cancels the timer and closes the dialog if
 * it is still up.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import android.app.Activity;
import android.os.Bundle;

import app.timer.DelayedAction;

import com.renbenix.framework.view.ForceLearningDialog;

/**
 * 强制学车提示：shows the force-learning dialog with a 10 s countdown. Confirming, or the countdown
 * running out, opens ForceLearningActivity.
 */
public class ForceLearningDialogActivity extends Activity {

    DelayedAction countdownTimer;
    /**
     * Start value, in seconds, shown when the dialog opens.
     */
    int countdown = 10;
    ForceLearningDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = new ForceLearningDialog(this, new ForceLearningConfirmListener(this));
        dialog.show();
        dialog.setCountdown(countdown);
        countdownTimer = new DelayedAction(new ForceLearningCountdownListener(this));
        countdownTimer.schedule(1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled first so that no tick fires against the finished activity; onCreate always
        // sets the timer, so no null check is needed.
        countdownTimer.cancel();
        // Only a showing dialog is dismissed; a dialog still attached to a destroyed activity
        // would leak its window.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
