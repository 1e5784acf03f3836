/*
 * Checks that one location fix reaches several screens. The test grants fine location, opens the
 * main tab host and takes the first update listener registered with the LocationManager. It gives
 * that listener's geocoder an address and simulates a GPS fix. Once the stored "district"
 * preference matches, it expects an ADDRESS_CHANGE_RECEIVER broadcast. It then opens the outlet
 * and notice screens, which must list only the outlet at the fix and the notice for the fix's
 * city.
 */
package com.renbenix.elecvehicle.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import app.util.PrefHelper;
import app.util.TaskTracker;

import com.renbenix.elecvehicle.BluetoothService;
import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.login.activity.ServerTest;
import com.renbenix.elecvehicle.ui.login.activity.TestServer;
import com.renbenix.elecvehicle.ui.mine.activity.InfoMessageActivity;
import com.renbenix.elecvehicle.ui.mine.activity.ServiceNetworkActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The phone's fix and place, from the platform once the app holds the location permission. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLocationTest extends ServerTest {

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        BluetoothService.getInstance().stop();
    }

    @Test
    public void aFixBringsTheOutletsNearbyAndTheCitysNotices() throws Exception {
        // The server gets one outlet at exactly the coordinates later used for the fix. It also
        // gets two notices dated today, one for the fix's city and one for another, so the notice
        // screen can tell them apart only by city.
        TestServer.signIn("13800001001", "123456");
        TestServer.server.outlet("城中服务站", "中路3号", "02000000003", 31.2, 121.45, 4f, 1);
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        TestServer.server.announce(day + " 00:00:00", "限行通知", "周一限行", "全文", "上海市");
        TestServer.server.announce(day + " 00:00:00", "other city", "x", "x", "北京市");

        // Granted before the host is built, because the listener fetched below must already be
        // registered when setup returns.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TaskTracker.getInstance().setTaskState(1);
        MainTabFragementActivity host = Robolectric.buildActivity(MainTabFragementActivity.class).setup().get();
        LocationManager manager = (LocationManager) host.getSystemService(Context.LOCATION_SERVICE);
        Address address = new Address(Locale.CHINA);
        address.setLocality("上海市");
        address.setSubLocality("黄浦区");
        // The first registered listener must be the app's PhoneLocationListener, or the cast
        // fails; its geocoder field is read directly so that its shadow can return the prepared
        // address.
        PhoneLocationListener listener = (PhoneLocationListener) shadowOf(manager).getLocationUpdateListeners().get(0);
        shadowOf(listener.geocoder).setFromLocation(List.of(address));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.45);
        shadowOf(manager).simulateLocation(fix);
        // Polls through TestServer.await until the stored district equals the sub-locality set on
        // the address, instead of asserting straight after the simulated fix.
        TestServer.await(() -> PrefHelper.getString("district").equals("黄浦区"));
        // the home tab hears of the new district (for its weather)
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "ADDRESS_CHANGE_RECEIVER".equals(i.getAction())));

        // the server's outlets elsewhere stay out; the one at the phone's position is 0 m away
        ServiceNetworkActivity outlets = Robolectric.buildActivity(ServiceNetworkActivity.class).setup().get();
        ListView list = outlets.findViewById(R.id.listview);
        // Polled because the outlet list is filled from the server after setup returns; only the
        // one outlet at the fix's coordinates may appear.
        TestServer.await(() -> list.getAdapter().getCount() == 1);
        assertEquals("0米", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_distance)).getText().toString());

        InfoMessageActivity notices = Robolectric.buildActivity(InfoMessageActivity.class).setup().get();
        TestServer.await(() -> notices.mListView.getAdapter().getCount() == 1);
    }
}
