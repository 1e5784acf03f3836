/*
 * Checks that the map point picker returns what was chosen. The test drives the camera-change
 * listener and the reverse-geocode callback by hand, then clicks the sure button and reads the
 * PoiInfo result. The camera's centre supplies the coordinates, and the geocode result supplies
 * the address name.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.login.activity.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChoosePointMapActivityTest {
    private ActivityController<ChoosePointMapActivity> controller;

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
    }

    @Test
    public void returnsTheMapCentreWithItsAddress() throws Exception {
        TestServer.initPrefs();
        controller = Robolectric.buildActivity(ChoosePointMapActivity.class).setup();
        ChoosePointMapActivity activity = controller.get();
        // A camera move ending at 28.2, 112.9 sets the centre that later becomes the result's
        // latitude; the listener is built directly around the activity instead of being taken from
        // the map.
        new MapCameraChangeListener(activity).onCameraChangeFinish(new CameraPosition(new LatLng(28.2, 112.9), 12, 0, 0));
        RegeocodeAddress address = new RegeocodeAddress();
        address.setFormatAddress("湖南省长沙市岳麓区麓山路8号");
        // The formatted address handed in here is what the returned point's ad name must carry
        // after the click.
        activity.onRegeocodeSearched(new RegeocodeResult(null, address), 1000);

        TestServer.click(activity, R.id.text_sure);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        PoiItem point = shadowOf(activity).getResultIntent().getParcelableExtra("PoiInfo");
        assertEquals("湖南省长沙市岳麓区麓山路8号", point.getAdName());
        assertEquals(28.2, point.getLatLonPoint().getLatitude(), 1e-9);
    }
}
