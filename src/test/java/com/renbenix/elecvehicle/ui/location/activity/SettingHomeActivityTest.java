/*
 * Tests the home-address screen. The pick helper opens the search, checks that it is
 * POISearchResultActivity and returns a place as its result. One test saves that place while
 * signed in and expects the address and the default range in preferences and on the server, read
 * back through getHomeAddrss. The other test reverse-geocodes a picked position and expects the
 * address to be shown with nothing stored.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.StreetNumber;
import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.login.activity.ServerTest;
import com.renbenix.elecvehicle.ui.login.activity.TestServer;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.responsebean.GetHomeAddressBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.util.PrefHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingHomeActivityTest extends ServerTest {
    private ActivityController<SettingHomeActivity> controller;
    private SettingHomeActivity activity;

    /**
     * Preferences are reset before every test, so the second test's check that home_address is
     * empty starts from a clean state.
     */
    @Before
    public void setUp() {
        TestServer.initPrefs();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
    }

    /**
     * Not run in setUp, because the first test must sign in before the screen is created.
     */
    private void start() {
        controller = Robolectric.buildActivity(SettingHomeActivity.class).setup();
        activity = controller.get();
    }

    /** Opens the search and hands back the place the search screen returns. */
    private void pick(PoiItem place) throws Exception {
        TestServer.click(activity, R.id.iv_search);
        ShadowActivity.IntentForResult search = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(POISearchResultActivity.class.getName(), search.intent.getComponent().getClassName());
        // receiveResult passes the place to the screen as the PoiInfo extra of an OK result, as
        // the search screen would on return.
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, new Intent().putExtra("PoiInfo", place));
    }

    @Test
    public void savesTheChosenPlaceAsHome() throws Exception {
        TestServer.signIn("13600000001", "secret");
        start();
        PoiItem place = new PoiItem("", new LatLonPoint(28.2282, 112.9388), "", "");
        place.setAdName("东大街1号");
        pick(place);
        TestServer.click(activity, R.id.button_save);
        // The save is awaited through isFinishing, and the preferences are checked only after
        // that.
        TestServer.await(activity::isFinishing);
        assertEquals("东大街1号", PrefHelper.getString("home_address"));
        // no range stored or chosen: the 2 km the screen shows is saved
        assertEquals("2.0", PrefHelper.getString("home_alarm_range"));

        AtomicReference<GetHomeAddressBean> home = new AtomicReference<>();
        // Reads the home address back from the server for the stored userid; the callback fills
        // the reference when the reply arrives.
        YXProtocolAPI.getHomeAddrss(PrefHelper.getLong("userid", 0L), TestServer.callback(home));
        TestServer.await(() -> home.get() != null);
        assertEquals("东大街1号", home.get().getAddress());
    }

    @Test
    public void myPositionIsNamedByReverseGeocoding() throws Exception {
        start();
        pick(new PoiItem("", new LatLonPoint(28.1870, 112.9430), "", ""));
        // The picked latitude must reach the screen's latitude field.
        assertEquals(28.1870, activity.latitude, 1e-9);

        StreetNumber street = new StreetNumber();
        street.setStreet("麓山路");
        street.setNumber("8号");
        RegeocodeAddress address = new RegeocodeAddress();
        address.setFormatAddress("湖南省长沙市岳麓区麓山路8号");
        address.setDistrict("岳麓区");
        address.setTownship("");
        address.setStreetNumber(street);
        address.setAois(new ArrayList<>());
        activity.onRegeocodeSearched(new RegeocodeResult(null, address), 1000);
        // The expected text joins district, street and number rather than giving the full
        // formatted address; the township is empty and no AOIs are supplied.
        assertEquals("岳麓区麓山路8号", ((TextView) activity.findViewById(R.id.text_addr)).getText().toString());
        // Naming the position alone must not store a home address.
        assertTrue(PrefHelper.getString("home_address").isEmpty());
    }
}
