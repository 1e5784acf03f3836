/*
 * Hosts LocationNewFragment in a bare FragmentActivity and checks the location tab. When signed in
 * with a reported ride, the tab shows the last fix time and the last-position hint, and it stores
 * the vehicle's latitude. Its trip and home buttons start TripListActivity and
 * SettingHomeActivity. When logged out, the track button starts nothing and the login button
 * starts LoginActivity.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.login.activity.ServerTest;
import com.renbenix.elecvehicle.ui.login.activity.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.util.PrefHelper;

@RunWith(RobolectricTestRunner.class)
public class LocationNewFragmentTest extends ServerTest {
    private ActivityController<FragmentActivity> controller;

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
    }

    /**
     * commitNow adds the fragment at once, so its views can be found through the host as soon as
     * this returns; android.R.id.content is used because the plain host has no layout of its own.
     */
    private FragmentActivity showTab() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new LocationNewFragment()).commitNow();
        return controller.get();
    }

    @Test
    public void showsTheVehiclesLastPositionAndOpensItsScreens() throws Exception {
        TestServer.initPrefs();
        TrackTestData.ride("13200000001");
        FragmentActivity host = showTab();
        TextView time = host.findViewById(R.id.text_time);
        String last = TrackTestData.at(TrackTestData.START + 120_000);
        // The tab must show the time of the ride's last fix, START plus two minutes.
        TestServer.await(() -> last.equals(time.getText().toString()));
        assertEquals(host.getString(R.string.vehicle_lastpos), ((TextView) host.findViewById(R.id.text_hint)).getText().toString());
        // The latitude is stored as an int scaled by a million: 28232000 / 1e6 gives 28.232, the
        // last fix's latitude.
        assertEquals(28.232, PrefHelper.getInt("vehicle_lat", 0) / 1e6, 0.01);

        TestServer.click(host, R.id.button_trip);
        assertEquals(TripListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        TestServer.click(host, R.id.button_homeloc);
        assertEquals(SettingHomeActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutTabOffersLogin() throws Exception {
        TestServer.initPrefs();
        FragmentActivity host = showTab();
        TestServer.click(host, R.id.button_track);
        // With no sign-in in this test, the track button must start no activity.
        assertEquals(null, shadowOf(host).getNextStartedActivity());
        TestServer.click(host, R.id.btn_login);
        Intent login = shadowOf(host).getNextStartedActivity();
        assertEquals("com.renbenix.elecvehicle.ui.login.activity.LoginActivity", login.getComponent().getClassName());
    }
}
