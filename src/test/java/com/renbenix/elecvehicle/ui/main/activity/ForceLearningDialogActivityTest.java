/*
 * Checks both ways out of ForceLearningDialogActivity's countdown dialog: tapping the learn row,
 * and letting the countdown run out. Either way must start ForceLearningActivity and finish the
 * dialog activity, and the tap must also unschedule the countdown timer.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.mine.activity.ForceLearningActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ForceLearningDialogActivityTest {

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void confirmingTheCountdownDialogOpensForceLearning() {
        ForceLearningDialogActivity activity = Robolectric.buildActivity(ForceLearningDialogActivity.class).setup().get();
        // The dialog is shown during setup, so it is the latest one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The time label must read a whole number of seconds followed by 秒.
        assertTrue(((TextView) dialog.findViewById(R.id.time)).getText().toString().matches("\\d+秒"));

        dialog.findViewById(R.id.rela_learn).performClick();
        assertEquals(ForceLearningActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // After the tap, the activity's countdownTimer must no longer be scheduled.
        assertTrue(!activity.countdownTimer.isScheduled());
    }

    @Test
    public void theCountdownRunsOutIntoForceLearning() {
        ForceLearningDialogActivity activity = Robolectric.buildActivity(ForceLearningDialogActivity.class).setup().get();
        // Fires the tick eleven times by hand instead of waiting in real time. Each call uses a
        // new listener on the same activity, so the remaining count has to live in the activity,
        // and eleven ticks must be enough to reach the end.
        for (int i = 0; i < 11; i++) {
            new ForceLearningCountdownListener(activity).onFire(null);
        }
        assertEquals(ForceLearningActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
