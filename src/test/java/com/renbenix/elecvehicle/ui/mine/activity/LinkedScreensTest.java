/*
 * Tests mine screens that hand off to other screens or to the server. The cases are logging out
 * from settings, listing and unbinding a vehicle, and leaving the list while an unbind is still
 * pending. Each test signs in a fresh number through MineSession, builds the screen, confirms its
 * dialog and waits on TestServer for the result. The class runs under LitePalApplication instead
 * of the app's own Application, and teardown drains the main looper.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.litepal.FormVehicleDao;
import com.renbenix.elecvehicle.ui.login.activity.ServerTest;
import com.renbenix.elecvehicle.ui.login.activity.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePalApplication;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.util.PrefHelper;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

/** Mine screens that link to other areas' screens (login, trips). */
@RunWith(RobolectricTestRunner.class)
@Config(application = LitePalApplication.class)
public class LinkedScreensTest extends ServerTest {

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void logsOutFromSettings() throws Exception {
        // Logout is confirmed through the dialog; the screen then finishes with RESULT_OK and the
        // login flag is cleared.
        MineSession.login("13800000501");
        Activity activity = Robolectric.buildActivity(MineSettingActivity.class).setup().get();
        TestServer.click(activity, R.id.btn_exit);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_dialog_confirm).performClick();
        TestServer.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertFalse(PrefHelper.getBoolean("user_login"));
    }

    @Test
    public void listsTheVehiclesAndUnbindsOne() throws Exception {
        long uid = MineSession.login("13800000502");
        long vid = MineSession.addVehicle(uid, "D0000502");
        Activity list = Robolectric.buildActivity(VehicleChooseListActivity.class).setup().get();
        // The list fills from a server request, so the test waits for the one bound vehicle to
        // appear.
        TestServer.await(() -> ((ListView) list.findViewById(R.id.listview)).getAdapter().getCount() == 1);
        // The count label reads as 1 vehicle in total.
        assertEquals("共1辆", ((TextView) list.findViewById(R.id.tv_vehicle_num)).getText().toString());

        ((ListView) list.findViewById(R.id.listview)).performItemClick(null, 0, 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        Activity info = Robolectric.buildActivity(VehicleInfoActivity.class, open).setup().get();
        TestServer.click(info, R.id.line_vehicle_unbind);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_dialog_confirm).performClick();
        TestServer.await(info::isFinishing);
        // The unbind removes the vehicle both on the server and in the local table.
        assertNull(TestServer.server.vehicle(vid));
        assertEquals(0, FormVehicleDao.getInstance().getAllVehicles().size());
    }

    @Test
    public void aVehicleListLeftWhileAnUnbindIsPendingLeavesNoRequestBehind() throws Exception {
        MineSession.addVehicle(MineSession.login("13800000503"), "D0000503");
        ActivityController<VehicleChooseListActivity> screen = Robolectric.buildActivity(VehicleChooseListActivity.class).setup();
        ListView list = screen.get().findViewById(R.id.listview);
        TestServer.await(() -> list.getAdapter().getCount() == 1);
        List<Throwable> crashes = new ArrayList<>();
        // Errors that RxJava cannot deliver go into this list. A reply that reaches the destroyed
        // screen and fails therefore shows up as an entry.
        RxJavaPlugins.setErrorHandler(crashes::add);
        // The row's ll view starts the unbind, the dialog confirms it, and the screen is destroyed
        // before the reply can arrive.
        list.getAdapter().getView(0, null, list).findViewById(R.id.ll).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_dialog_confirm).performClick();
        screen.pause().stop().destroy();
        // long enough for the stand-in's reply to come back
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        // Resetting before the assertion keeps the handler from leaking into other tests, even
        // when the assertion fails.
        RxJavaPlugins.reset();
        assertEquals(0, crashes.size());
    }
}
