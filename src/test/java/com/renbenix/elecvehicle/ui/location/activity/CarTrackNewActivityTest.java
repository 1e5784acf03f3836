/*
 * Tests the real-time tracking screen, opened with a vehicle's vid extra. The first test seeds a
 * three-fix ride, waits for the distance text and confirms the dialog shown at start. It then
 * checks that the server recorded cmd100 as 1 for that vehicle. The second test binds a device
 * whose first report has no coordinates and expects the map overlay to start once a later report
 * carries a fix.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CarTrackNewActivityTest extends ServerTest {
    /**
     * Kept as a field so tearDown can pause, stop and destroy whichever activity the test built;
     * each test must assign it, or tearDown throws on null.
     */
    private ActivityController<CarTrackNewActivity> controller;

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
    }

    @Test
    public void confirmedTrackingStartsTheVehicleReports() {
        TestServer.initPrefs();
        long vid = TrackTestData.ride("13500000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarTrackNewActivity.class).putExtra("vid", vid);
        controller = Robolectric.buildActivity(CarTrackNewActivity.class, intent).setup();
        CarTrackNewActivity activity = controller.get();
        // the first fix is drawn; the phone's own position is unknown here
        TestServer.await(() -> ((TextView) activity.findViewById(R.id.text_distance)).getText().toString().startsWith("未获取到手机位置"));

        ShadowDialog.getLatestDialog().findViewById(R.id.button_dialog_confirm).performClick();
        TestServer.await(() -> "实时追踪开启成功".equals(ShadowToast.getTextOfLatestToast()));
        // The vehicle record on the server must now hold cmd100 equal to 1 inside its condition
        // object.
        assertEquals(1, TestServer.server.vehicle(vid).getAsJsonObject("condition").get("cmd100").getAsInt());
    }

    @Test
    public void aVehicleWithoutAFixIsTrackedFromItsFirstFix() {
        TestServer.initPrefs();
        String device = "860000000000002";
        long vid = TestServer.bindVehicle(TestServer.signIn("13500000002", "secret"), device);
        // the device reports before its GPS has a fix
        TestServer.server.report(device, TrackTestData.at(TrackTestData.START), 0, 0, 0f, 0f, 80, 25);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarTrackNewActivity.class).putExtra("vid", vid);
        controller = Robolectric.buildActivity(CarTrackNewActivity.class, intent).setup();
        CarTrackNewActivity activity = controller.get();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_dialog_confirm).performClick();
        TestServer.await(() -> "实时追踪开启成功".equals(ShadowToast.getTextOfLatestToast()));

        // This report one minute later, at 28.2300, 112.9450, is the first fix; overlayStarted is
        // polled because it can only change after this report reaches the screen.
        TestServer.server.report(device, TrackTestData.at(TrackTestData.START + 60_000), 28.2300, 112.9450, 25f, 90f, 79, 25);
        TestServer.await(() -> activity.overlayStarted);
    }
}
