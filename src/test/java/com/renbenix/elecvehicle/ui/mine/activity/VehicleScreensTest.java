/*
 * Covers the vehicle screens (theft report, guard setting, sharing, share list) under
 * LitePalApplication. Each test logs in a fresh number and binds a vehicle with MineSession, then
 * drives a screen through submit or its dialog. It checks the server's vehicle record, read
 * through share or TestServer.server.vehicle, and the screen's result intent. The share-list test
 * also seeds local LitePal rows through VehicleUserInfoDao, so the list's contents come partly
 * from the local store.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.litepal.FormVehUserInfo;
import com.renbenix.elecvehicle.litepal.FormVehicle;
import com.renbenix.elecvehicle.litepal.VehicleUserInfoDao;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.renbenix.elecvehicle.ui.login.activity.ServerTest;
import com.renbenix.elecvehicle.ui.login.activity.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePalApplication;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = LitePalApplication.class)
public class VehicleScreensTest extends ServerTest {

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonObject share(long vid, String mobile) {
        // Finds a share by scanning the vehicle record's "userInfos" array for an equal mobile
        // string. A null result means no such share, which the last test uses to prove a removal.
        // The record must contain that array, or the loop throws.
        for (com.google.gson.JsonElement e : TestServer.server.vehicle(vid).getAsJsonArray("userInfos")) {
            if (e.getAsJsonObject().get("mobile").getAsString().equals(mobile)) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void reportsTheVehicleStolen() throws Exception {
        long vid = MineSession.addVehicle(MineSession.login("13800000201"), "D0000201");
        // Only the vid is set on the vehicle passed in the "car" extra; it is the only field the
        // test fills before submit.
        FormVehicle car = new FormVehicle();
        car.setVid(vid);
        Activity activity = Robolectric.buildActivity(TheftReportActivity.class,
                new Intent().putExtra("car", car)).setup().get();
        TestServer.click(activity, R.id.btn_submtit);
        TestServer.await(activity::isFinishing);
        // Submitting sets operLoss to 1 on the server. The same value must come back in the "car"
        // result extra, with RESULT_OK.
        assertEquals(1, TestServer.server.vehicle(vid).get("operLoss").getAsInt());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(1, ((FormVehicle) shadow.getResultIntent().getSerializableExtra("car")).getOperLoss());
    }

    @Test
    public void setsTheAntiTheftGuard() throws Exception {
        long uid = MineSession.login("13800000202");
        long vid = MineSession.addVehicle(uid, "D0000202");
        // The settings screen receives only the vid, so the user's vehicles are synced before it
        // opens. The idle after setup lets its loaded state settle before the switch is tapped.
        MineSession.syncVehicles(uid);
        VehicleSettingActivity activity = Robolectric.buildActivity(VehicleSettingActivity.class,
                new Intent().putExtra("vid", vid)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MineSession.tap(activity.findViewById(R.id.switchview_onoff));
        TestServer.click(activity, R.id.btn_submtit);
        TestServer.await(activity::isFinishing);
        // Turning the guard switch on and submitting must store guardSensor 100 on the server.
        assertEquals(100, TestServer.server.vehicle(vid).get("guardSensor").getAsInt());
    }

    @Test
    public void sharesTheVehicleWithAnotherUser() throws Exception {
        long vid = MineSession.addVehicle(MineSession.login("13800000203"), "D0000203");
        Activity activity = Robolectric.buildActivity(VehicleShareActivity.class,
                new Intent().putExtra("TYPE", 0).putExtra("VID", vid)).setup().get();
        ((EditText) activity.findViewById(R.id.et_name)).setText("老王");
        ((EditText) activity.findViewById(R.id.et_mobile)).setText("1390000020");
        // A 10-digit number is rejected with a toast before anything finishes; an 11-digit one
        // passes the check.
        TestServer.click(activity, R.id.btn_submit);
        assertEquals("请填写11位手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et_mobile)).setText("13900000203");
        TestServer.click(activity, R.id.btn_submit);
        TestServer.await(activity::isFinishing);
        assertEquals("老王", share(vid, "13900000203").get("name").getAsString());
        ShadowActivity shadow = shadowOf(activity);
        // The result code is 1, not RESULT_OK. The "userinfo" extra must carry the typed mobile
        // and a bind date set by the screen.
        assertEquals(1, shadow.getResultCode());
        FormVehUserInfo user = (FormVehUserInfo) shadow.getResultIntent().getSerializableExtra("userinfo");
        assertEquals("13900000203", user.getMobile());
        assertNotNull(user.getBindDate());
    }

    @Test
    public void removesAnAppShareAndEditsOne() throws Exception {
        long uid = MineSession.login("13800000204");
        long vid = MineSession.addVehicle(uid, "D0000204");
        AtomicReference<BaseAckBean> ack = new AtomicReference<>();
        // One share is created on the server through the API. The loop then saves two local rows,
        // the first with the same mobile as the server share. saveIfAbsent is used for each row.
        YXProtocolAPI.operShareUser(uid, 0, vid, 1, 1, 1, "老李", "13900000204", "", TestServer.callback(ack));
        TestServer.await(() -> ack.get() != null);
        for (String mobile : new String[]{"13900000204", "13900000205"}) {
            FormVehUserInfo user = new FormVehUserInfo();
            user.setVid(vid);
            user.setMobile(mobile);
            user.setName("老李");
            VehicleUserInfoDao.getInstance().saveIfAbsent(user);
        }
        Activity activity = Robolectric.buildActivity(VehicleShareListActivity.class,
                new Intent().putExtra("VID", vid).putExtra("LPN", "")).setup().get();
        ListView list = activity.findViewById(R.id.listview_share_app);
        // The list shows both local rows although the server holds only one share, so it is filled
        // from the local store.
        assertEquals(2, list.getAdapter().getCount());

        // Row 1 is built straight from the adapter; clicking its info area starts the editor with
        // POSITION 1 and STATE 0.
        View row = list.getAdapter().getView(1, null, list);
        row.findViewById(R.id.llyt_info).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, edit.getIntExtra("POSITION", 0));
        assertEquals(0, edit.getIntExtra("STATE", -1));

        // Removing row 0 asks for confirmation first. Once confirmed, the list drops to one row
        // and the server no longer lists that mobile.
        list.getAdapter().getView(0, null, list).findViewById(R.id.btn_remove).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_dialog_confirm).performClick();
        TestServer.await(() -> list.getAdapter().getCount() == 1);
        assertNull(share(vid, "13900000204"));
    }
}
