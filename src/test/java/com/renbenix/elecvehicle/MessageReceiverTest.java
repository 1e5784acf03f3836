/*
 * Feeds JPush notifications through JPushInterface into the app's receivers. An alarm push is
 * stored with the logged-in user's id and announced by broadcast. A force-learning push starts its
 * dialog, while a push with unparseable extras is neither stored nor acted on. An opened info push
 * starts the detail screen with the push's id and text.
 */
package com.renbenix.elecvehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.util.PrefHelper;

import com.renbenix.elecvehicle.litepal.FormMessage;
import com.renbenix.elecvehicle.ui.main.activity.ForceLearningDialogActivity;
import com.renbenix.elecvehicle.ui.mine.activity.InfoMessageDetailActivity;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pushes come from the JPush service through MyJPushMessageReceiver's relay to MessageReceiver. */
@RunWith(RobolectricTestRunner.class)
public class MessageReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The inner params are quoted as a JSON string, so the receiver must parse the extras, then
     * parse msg again.
     */
    private static NotificationMessage push(int type, String params, String title) {
        NotificationMessage m = new NotificationMessage();
        m.notificationTitle = title;
        m.notificationExtras = "{\"type\":" + type + ",\"msg\":" + org.json.JSONObject.quote(params) + "}";
        return m;
    }

    /**
     * Idling runs the work the receivers post before the assertions look at it.
     */
    private void deliver(NotificationMessage m) {
        JPushInterface.deliverNotification(app, m);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void alarmPushIsStoredAndAnnouncedToTheLoggedInUser() {
        // The stored message takes uid 5 from this preference.
        PrefHelper.putBoolean("user_login", true);
        PrefHelper.putLong("userid", 5L);
        deliver(push(102, "{\"msg\":\"震动\",\"timestamp\":\"2026-12-15 08:00:00\",\"lpn\":\"A123\",\"vid\":7,\"lat\":30.5,\"lon\":120.25}", "车辆发生异常震动"));

        FormMessage m = null;
        // Keeps the last row whose type is 102.
        for (FormMessage saved : LitePal.findAll(FormMessage.class)) {
            if (saved.getType() == 102) {
                m = saved;
            }
        }
        // The title comes from the notification title, while vid and timestamp come from the inner
        // msg.
        assertEquals("车辆发生异常震动", m.getTitle());
        assertEquals(7L, m.getVid());
        assertEquals(5L, m.getUid());
        assertEquals("2026-12-15 08:00:00", m.getTimestamp());
        boolean announced = false;
        // Any broadcast with this action counts, in whatever order.
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            announced |= "RECEIVE_ALARM_RECEIVER".equals(i.getAction());
        }
        assertTrue(announced);
    }

    @Test
    public void forceLearningPushOpensItsDialogAndBadJsonIsDropped() {
        // Counted first so that only this test's rows are compared.
        int before = LitePal.findAll(FormMessage.class).size();
        deliver(push(701, "{\"msg\":\"学习\",\"timestamp\":\"2026-12-15 09:00:00\"}", "强制学习"));
        // This call also removes the intent from Robolectric's queue of started activities.
        assertEquals(ForceLearningDialogActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        NotificationMessage broken = new NotificationMessage();
        broken.notificationTitle = "x";
        broken.notificationExtras = "not json";
        deliver(broken);
        // The force-learning push stored one row and the broken one none.
        assertEquals(before + 1, LitePal.findAll(FormMessage.class).size());
        // Null because the dialog's intent was already taken and the broken push started nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void openedInfoPushShowsItsDetail() {
        NotificationMessage m = push(601, "{\"msg\":\"路况\",\"timestamp\":\"2026-12-15 10:00:00\",\"id\":99}", "交通资讯");
        // openNotification is the path a tap on the notification takes.
        JPushInterface.openNotification(app, m);
        shadowOf(Looper.getMainLooper()).idle();

        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(InfoMessageDetailActivity.class.getName(), shown.getComponent().getClassName());
        // The id and the text come from the inner msg, the id as a long extra.
        assertEquals(99L, shown.getLongExtra("KEY_MESSAGE_ID", 0));
        assertEquals("路况", shown.getStringExtra("KEY_MESSAGE_DETAIL"));
    }
}
