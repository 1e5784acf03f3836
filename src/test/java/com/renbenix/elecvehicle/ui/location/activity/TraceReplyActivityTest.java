/*
 * Tests trip replay. The first test opens TraceReplyActivity for a seeded two-minute ride, waits
 * for the last fix time and reports the track-smoothing request as failed so the raw fixes are
 * drawn. It then checks the seek bar and the replay button. The second test, in tour mode, opens
 * each of the two sample trips from TripListActivity and checks where each track ends.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.login.activity.ServerTest;
import com.renbenix.elecvehicle.ui.login.activity.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.util.PrefHelper;

@RunWith(RobolectricTestRunner.class)
public class TraceReplyActivityTest extends ServerTest {
    private ActivityController<TraceReplyActivity> controller;

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
    }

    @Test
    public void replaysTheTripsTrack() throws Exception {
        TestServer.initPrefs();
        long vid = TrackTestData.ride("13400000001");
        // With the stored vid set to 0, the ride's vehicle has to come from the intent's vid
        // extra.
        PrefHelper.putLong("vid", 0); // the trip list names the vehicle
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TraceReplyActivity.class).putExtra("vid", vid)
                .putExtra("extraStartTime", TrackTestData.at(TrackTestData.START))
                .putExtra("extraEndTime", TrackTestData.at(TrackTestData.START + 120_000))
                .putExtra("time", 120).putExtra("speed", "22.5").putExtra("mile", "1.2");
        controller = Robolectric.buildActivity(TraceReplyActivity.class, intent).setup();
        TraceReplyActivity activity = controller.get();
        // Polled until lastGpsTime is filled, which marks the fixes as loaded.
        TestServer.await(() -> activity.lastGpsTime.length() > 0);
        // Amap's track smoothing can't be reached: the raw fixes are drawn instead
        activity.onRequestFailed(-1, "unreachable");
        // The ride has three fixes, and the seek bar's maximum must be 3.
        assertEquals(3, ((SeekBar) activity.findViewById(R.id.process_bar)).getMax());

        TestServer.click(activity, R.id.btn_replay);
        // After the click, the replay button must show its pause label.
        assertEquals("暂停", ((Button) activity.findViewById(R.id.btn_replay)).getText().toString());
    }

    @Test
    public void theTourReplaysItsSampleTrips() {
        PrefHelper.putBoolean("virtual_tours", true);
        TripListActivity trips = Robolectric.buildActivity(TripListActivity.class).setup().get();
        ListView list = trips.findViewById(R.id.lv_ztrip);
        for (int position = 0; position < 2; position++) {
            list.performItemClick(null, position, position);
            controller = Robolectric.buildActivity(TraceReplyActivity.class, shadowOf(trips).getNextStartedActivity()).setup();
            // each sample trip's track ends where the trip does
            assertEquals(position == 0 ? "2020-11-05 10:40:03" : "2020-11-05 10:34:10", controller.get().lastGpsTime);
            // Only the first controller is torn down here; the second stays in the field for
            // tearDown, which would otherwise have nothing left to end for it.
            if (position == 0) {
                controller.pause().stop().destroy();
            }
        }
    }
}
