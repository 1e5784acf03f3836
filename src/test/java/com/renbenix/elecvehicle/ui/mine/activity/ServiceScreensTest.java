/*
 * Covers service screens, running under LitePalApplication unless a test overrides it. The notice
 * test toggles the theft switch and reads the subscription back through YXProtocolAPI. The
 * feedback test finds the sent message by scanning the test server's feedback ids. The camera test
 * plays the camera app's part by hand: it reads the output URI from the captured launch, writes a
 * JPEG there and feeds RESULT_OK back. It then checks that the previewed photo exists.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.renbenix.elecvehicle.CrmApplication;
import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.login.activity.ServerTest;
import com.renbenix.elecvehicle.ui.login.activity.TestServer;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.responsebean.Sub;
import com.zenvotec.enterprisevehicle.responsebean.SubscripNotificationBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePalApplication;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = LitePalApplication.class)
public class ServiceScreensTest extends ServerTest {

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void subscribesToTheftNotices() throws Exception {
        long uid = MineSession.login("13800000301");
        Activity activity = Robolectric.buildActivity(NoticeSettingActivity.class).setup().get();
        // Runs the screen's posted setup work first, so the tap toggles the switch from its
        // settled state.
        shadowOf(Looper.getMainLooper()).idle();
        MineSession.tap(activity.findViewById(R.id.switchview_steal));
        TestServer.click(activity, R.id.button_submit);
        TestServer.await(activity::isFinishing);

        AtomicReference<SubscripNotificationBean> ack = new AtomicReference<>();
        YXProtocolAPI.getSubscripNotification(uid, TestServer.callback(ack));
        TestServer.await(() -> ack.get() != null);
        // Exactly one subscription must exist after the toggle, and contains compares it with
        // Sub(101) through Sub's equals.
        assertEquals(1, ack.get().getSubs().size());
        assertTrue(ack.get().getSubs().contains(new Sub(101)));
    }

    @Test
    public void sendsFeedback() throws Exception {
        MineSession.login("13800000302");
        Activity activity = Robolectric.buildActivity(OnlineFeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_real_name)).setText("李四");
        ((EditText) activity.findViewById(R.id.et_problem)).setText("无法解锁");
        TestServer.click(activity, R.id.btn_submit);
        TestServer.await(activity::isFinishing);
        JsonObject sent = null;
        // No feedback id reaches the test, so ids 1 to 999 are tried in order until the server
        // returns a record. If none matches, sent stays null and the first assertion throws.
        for (long id = 1; sent == null && id < 1000; id++) {
            sent = TestServer.server.feedback(id);
        }
        assertEquals("李四", sent.get("username").getAsString());
        // The contact field is the logged-in number rather than anything typed, so the screen
        // fills it from the session.
        assertEquals("13800000302", sent.get("linkway").getAsString());
        assertEquals("无法解锁", sent.get("msg").getAsString());
    }

    @Test
    @Config(application = CrmApplication.class)
    public void takesAFeedbackPhotoWithTheCamera() throws Exception {
        MineSession.login("13800000303");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity activity = Robolectric.buildActivity(OnlineFeedbackActivity.class).setup().get();
        TestServer.click(activity, R.id.iv_photo1);
        // the sheet's first row: 拍照
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        sheet.getChildAt(0).performClick();
        // the camera app writes its picture where it was asked to, then answers OK
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // (to the provider's file under its "image" root: the JVM won't hand out the provider's descriptor)
        File photo = new File(Environment.getExternalStorageDirectory(), "elecvehicle/image/" + output.getLastPathSegment());
        assertEquals("/image/photo.jpg", output.getPath());
        try (OutputStream out = new FileOutputStream(photo)) {
            // A 64 by 48 bitmap compressed as JPEG at quality 90 gives a real, decodable image
            // file at that path.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // receiveResult matches the request by the captured intent, so the screen gets RESULT_OK
        // on the request code it used.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // the photo fills the first slot: tapping it now previews it
        TestServer.click(activity, R.id.iv_photo1);
        // After a photo is taken, tapping the slot opens the preview instead of the sheet, and its
        // imagePath extra must name an existing file.
        assertTrue(new File(shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra("imagePath")).exists());
    }
}
