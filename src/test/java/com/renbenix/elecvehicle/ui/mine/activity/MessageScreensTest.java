/*
 * Tests the alarm list, its sample-data tour, and the service outlet search with navigation. Alarm
 * tests bind a vehicle, cache it locally and select it through the "vid" preference, then make the
 * fake server produce a position report and a fault. The outlet test seeds the phone's position,
 * publishes two outlets, narrows them with a keyword search and follows one to its detail screen,
 * whose navigate button must launch an intent at the outlet's displayed coordinates.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.bean.SystemMessege;
import com.renbenix.elecvehicle.ui.login.activity.ServerTest;
import com.renbenix.elecvehicle.ui.login.activity.TestServer;
import com.zenvotec.enterprisevehicle.responsebean.ServiceNetworksForm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePalApplication;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.model.GeoPoint;
import app.util.CoordinateConverter;
import app.util.PrefHelper;
import app.util.TimeUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = LitePalApplication.class)
public class MessageScreensTest extends ServerTest {

    @After
    public void tearDown() {
        // Drains main-looper work left by the test before the next one starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheVehicleAlarmsAndOpensOne() throws Exception {
        long uid = MineSession.login("13800000401");
        long vid = MineSession.addVehicle(uid, "D0000401");
        // Caches the bound vehicles locally and selects this one, as the app does before the alarm
        // list is opened.
        MineSession.syncVehicles(uid);
        PrefHelper.putLong("vid", vid);
        // A position report at latitude 28.2282 comes before the fault; the opened alarm is later
        // expected to carry that latitude.
        TestServer.server.report("D0000401", TimeUtils.now(), 28.2282, 112.9388, 0f, 0f, 80, 25);
        TestServer.server.fault("D0000401", TimeUtils.now(), "1", "电机故障", "请到店维修");
        PageMessageActivity activity = Robolectric.buildActivity(PageMessageActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list_userfeedbackreply);
        // One fault yields exactly one row, and the wait covers the asynchronous load.
        TestServer.await(() -> list.getAdapter().getCount() == 1);

        list.performItemClick(null, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(vid, ((SystemMessege) detail.getSerializableExtra("PAGE_MESSAGE")).getVid());
        // The latitude comes from the earlier position report, compared within 1e-9.
        assertEquals(28.2282, ((SystemMessege) detail.getSerializableExtra("PAGE_MESSAGE")).getLat(), 1e-9);
    }

    @Test
    public void theTourListsItsSampleAlarms() {
        TestServer.initPrefs();
        // No account is logged in here; with the tour flag set, the screen lists its three sample
        // alarms, the first of which carries the motor-fault title.
        PrefHelper.putBoolean("virtual_tours", true);
        PageMessageActivity activity = Robolectric.buildActivity(PageMessageActivity.class).setup().get();
        assertEquals(3, activity.messages.size());
        assertEquals("电机故障", activity.messages.get(0).getTitle());
    }

    @Test
    public void findsServiceOutletsByKeyword() throws Exception {
        MineSession.login("13800000402");
        // the phone's last position, in millionths of a degree
        PrefHelper.putInt("gpslat", 31200000);
        PrefHelper.putInt("gpslon", 121450000);
        // Both outlets sit at the phone's latitude, one 0.05 degrees east and one 0.05 degrees
        // west of its 121.45 longitude, so both are listed.
        TestServer.server.outlet("城东维修站", "东路1号", "02000000001", 31.2, 121.5, 4.5f, 1);
        TestServer.server.outlet("城西服务站", "西路2号", "02000000002", 31.2, 121.4, 4f, 1);
        ServiceNetworkActivity activity = Robolectric.buildActivity(ServiceNetworkActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        TestServer.await(() -> list.getAdapter().getCount() == 2);

        ((android.widget.EditText) activity.findViewById(R.id.et_search)).setText("城西");
        // Searching for the keyword narrows the two outlets down to the one whose name contains
        // it.
        TestServer.click(activity, R.id.rela_search);
        TestServer.await(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertNotNull(detail);
        assertEquals("城西服务站", ((ServiceNetworksForm) detail.getSerializableExtra("networkInfo")).getName());

        // its info window's button navigates to the outlet where its marker stands
        NetWorksDetailActivity outlet = Robolectric.buildActivity(NetWorksDetailActivity.class, detail).setup().get();
        PrefHelper.putLong("vid", 1);
        // The vehicle position uses the same millionths-of-a-degree scale as the phone's: 31200000
        // is 31.2 degrees.
        PrefHelper.putInt("vehicle_lat", 31200000);
        PrefHelper.putInt("vehicle_lon", 121450000);
        outlet.getInfoWindow(outlet.marker).findViewById(R.id.btn_go).performClick();
        Uri navi = shadowOf(outlet).getNextStartedActivity().getData();
        // The expected destination is the outlet's raw 31.2 and 121.4 passed through
        // CoordinateConverter, because the marker stands at the converted point.
        GeoPoint shown = CoordinateConverter.convert(31.2, 121.4);
        assertEquals(shown.getLatitude(), Double.parseDouble(navi.getQueryParameter("lat")), 1e-9);
        assertEquals(shown.getLongitude(), Double.parseDouble(navi.getQueryParameter("lon")), 1e-9);
    }
}
