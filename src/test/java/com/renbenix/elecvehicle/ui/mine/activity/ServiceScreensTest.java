package com.renbenix.elecvehicle.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.login.activity.TestServer;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.responsebean.Sub;
import com.zenvotec.enterprisevehicle.responsebean.SubscripNotificationBean;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePalApplication;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = LitePalApplication.class)
public class ServiceScreensTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void subscribesToTheftNotices() throws Exception {
        long uid = MineSession.login("13800000301");
        Activity activity = Robolectric.buildActivity(NoticeSettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MineSession.tap(activity.findViewById(R.id.switchview_steal));
        TestServer.click(activity, R.id.button_submit);
        TestServer.await(activity::isFinishing);

        AtomicReference<SubscripNotificationBean> ack = new AtomicReference<>();
        YXProtocolAPI.getSubscripNotification(uid, TestServer.callback(ack));
        TestServer.await(() -> ack.get() != null);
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
        for (long id = 1; sent == null && id < 1000; id++) {
            sent = TestServer.server.feedback(id);
        }
        assertEquals("李四", sent.get("username").getAsString());
        assertEquals("13800000302", sent.get("linkway").getAsString());
        assertEquals("无法解锁", sent.get("msg").getAsString());
    }
}
