/*
 * Checks the ride statistics screen after a single reported ride: once the day count reads 1, the
 * accumulated distance must be about 1.2 km.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.login.activity.ServerTest;
import com.renbenix.elecvehicle.ui.login.activity.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RideCountActivityTest extends ServerTest {
    private ActivityController<RideCountActivity> controller;

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
    }

    @Test
    public void showsTodaysRide() {
        TestServer.initPrefs();
        TrackTestData.ride("13300000001");
        controller = Robolectric.buildActivity(RideCountActivity.class).setup();
        RideCountActivity activity = controller.get();
        TextView days = activity.findViewById(R.id.tv_day_num);
        // Polled because the counts are filled after setup; the day count turning to 1 marks that
        // the figures are in.
        TestServer.await(() -> "1".equals(days.getText().toString()));
        double km = Double.parseDouble(((TextView) activity.findViewById(R.id.tv_account_distance)).getText().toString());
        // The three fixes lie about 0.64 km and 0.54 km apart, close to 1.18 km in all, which
        // falls inside the 0.15 km tolerance around 1.2.
        assertEquals(1.2, km, 0.15);
    }
}
