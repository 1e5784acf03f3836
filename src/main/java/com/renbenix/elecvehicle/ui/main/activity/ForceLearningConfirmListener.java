/*
 * On confirming the force-learning dialog, opens ForceLearningActivity and tears down the prompt:
 * the timer and dialog are cancelled and the counter reset to 10 before the host finishes.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import android.content.Intent;

import com.renbenix.elecvehicle.ui.mine.activity.ForceLearningActivity;
import com.renbenix.framework.view.ForceLearningDialog;

class ForceLearningConfirmListener implements ForceLearningDialog.ConfirmListener {
    final ForceLearningDialogActivity activity;

    ForceLearningConfirmListener(ForceLearningDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.startActivity(new Intent(activity, ForceLearningActivity.class));
        activity.countdownTimer.cancel();
        activity.dialog.cancel();
        activity.countdown = 10;
        activity.finish();
    }
}
