/*
 * Tests the place search screen with its search callback driven by hand. A two-item result fills
 * the list, and clicking the second item must finish the screen with that place as the PoiInfo
 * result. The same place must also be stored as the first favourite. Choosing on the map instead
 * starts ChoosePointMapActivity for a result and passes the returned point straight back.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.litepal.MapFavourDao;
import com.renbenix.elecvehicle.ui.login.activity.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class POISearchResultActivityTest {
    private ActivityController<POISearchResultActivity> controller;
    private POISearchResultActivity activity;

    /**
     * Each test gets reset preferences and a fresh screen, and tearDown ends this same controller.
     */
    @Before
    public void setUp() {
        TestServer.initPrefs();
        controller = Robolectric.buildActivity(POISearchResultActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
    }

    /**
     * Builds a place with an empty id and a fixed snippet; the first test expects the returned
     * place's ad name to equal this title.
     */
    private static PoiItem place(String title, double lat, double lon) {
        return new PoiItem("", new LatLonPoint(lat, lon), title, "snippet");
    }

    @Test
    public void searchResultIsReturnedAndKeptAsFavourite() {
        ((EditText) activity.findViewById(R.id.edit_key)).setText("维修站");
        ArrayList<PoiItem> found = new ArrayList<>();
        found.add(place("城东维修站", 28.2282, 112.9388));
        found.add(place("河西服务点", 28.1870, 112.9430));
        // Calling onPoiSearched directly delivers a one-page result with no network search; the
        // list must then hold both places.
        activity.onPoiSearched(PoiResult.createPagedResult(new PoiSearch.Query("维修站", "", ""), null, null, null, 100, 1, found), 1000);
        ListView list = activity.findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount());

        // Position 1 is the second place, so the result and the stored favourite must both name
        // it.
        list.performItemClick(null, 1, 1);
        assertTrue(activity.isFinishing());
        PoiItem chosen = shadowOf(activity).getResultIntent().getParcelableExtra("PoiInfo");
        assertEquals("河西服务点", chosen.getAdName());
        assertEquals("河西服务点", MapFavourDao.getInstance().loadFavours().get(0).getAddress());
    }

    @Test
    public void pointChosenOnTheMapIsPassedOn() throws Exception {
        TestServer.click(activity, R.id.text_choosepoint);
        ShadowActivity.IntentForResult map = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ChoosePointMapActivity.class.getName(), map.intent.getComponent().getClassName());
        PoiItem point = place("", 28.2, 112.9);
        point.setAdName("岳麓区麓山路8号");
        // The map screen's result goes to this activity, which must hand the same point back as
        // its own OK result.
        shadowOf(activity).receiveResult(map.intent, Activity.RESULT_OK, new Intent().putExtra("PoiInfo", point));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("岳麓区麓山路8号", ((PoiItem) shadowOf(activity).getResultIntent().getParcelableExtra("PoiInfo")).getAdName());
    }
}
