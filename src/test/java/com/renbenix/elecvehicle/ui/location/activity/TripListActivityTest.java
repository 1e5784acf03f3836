/*
 * Tests the trip list. The first test opens the list for a seeded ride's vehicle and expects one
 * trip. Clicking it must start TraceReplyActivity with the start time, a 120-second duration and
 * the vid, and the right header button then shows the total time. The second test opens an empty
 * list, then reports twelve single-fix trips and expects a refresh to load ten and a load-more to
 * add the remaining two.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.login.activity.ServerTest;
import com.renbenix.elecvehicle.ui.login.activity.TestServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.util.PrefHelper;

@RunWith(RobolectricTestRunner.class)
public class TripListActivityTest extends ServerTest {
    private ActivityController<TripListActivity> controller;

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
    }

    @Test
    public void listsTripsAndOpensTheReplay() throws Exception {
        TestServer.initPrefs();
        long vid = TrackTestData.ride("13100000001");
        // opened from the vehicle's info screen, which names the vehicle; the home tab holds another
        PrefHelper.putLong("vid", 0);
        controller = Robolectric.buildActivity(TripListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TripListActivity.class).putExtra("vid", vid)).setup();
        TripListActivity activity = controller.get();
        ListView pages = activity.findViewById(R.id.lv_ztrip);
        TestServer.await(() -> pages.getAdapter().getCount() == 1);

        // The three fixes a minute apart form one trip that starts at START and lasts 120 seconds.
        pages.performItemClick(null, 0, 0);
        Intent replay = shadowOf(activity).getNextStartedActivity();
        assertEquals(TraceReplyActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals(TrackTestData.at(TrackTestData.START), replay.getStringExtra("extraStartTime"));
        assertEquals(120, replay.getIntExtra("time", 0));
        assertEquals(vid, replay.getLongExtra("vid", 0));

        // After the right header button, the total drive time must read the trip's two minutes and
        // lv_trip must hold one row.
        TestServer.click(activity, R.id.common_btn_right);
        TextView total = activity.findViewById(R.id.tv_drive_time);
        TestServer.await(() -> "00:02:00".equals(total.getText().toString()));
        assertEquals(1, ((ListView) activity.findViewById(R.id.lv_trip)).getAdapter().getCount());
    }

    @Test
    public void aRefreshOfTheEmptyListPagesOnFromItsFirstPage() throws Exception {
        TestServer.initPrefs();
        long vid = TestServer.bindVehicle(TestServer.signIn("13100000002", "secret"), "860000000000002");
        controller = Robolectric.buildActivity(TripListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TripListActivity.class).putExtra("vid", vid)).setup();
        TripListActivity activity = controller.get();
        // The pause and three idle seconds let the first, empty load finish before any trips are
        // reported, so only the refresh below can pick them up.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // twelve one-fix trips, ten minutes apart
        for (int i = 12; i > 0; i--) {
            // Counting i from 12 down to 1 places trips from 120 down to 10 minutes before START,
            // reported oldest first.
            TestServer.server.report("860000000000002", TrackTestData.at(TrackTestData.START - i * 600_000L), 28.2282, 112.9388, 20f, 90f, 80, 25);
        }
        SmartRefreshLayout layout = activity.findViewById(R.id.refreshLayout);
        layout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The first page must hold ten trips, and the remaining two must arrive with the next
        // page.
        TestServer.await(() -> activity.pageTrips.size() == 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        layout.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestServer.await(() -> activity.pageTrips.size() == 12);
    }
}
