/*
 * Drives the account settings screens: password change, bound-phone change with an SMS code, and
 * the control-without-password switch. Each test first calls MineSession.login, which leaves a
 * registered, logged-in account whose password is 123456. It then fills the screen's fields,
 * clicks the submit control and checks the result on the fake server through YXProtocolAPI or in
 * PrefHelper. Waits use TestServer.await because the screens finish only after the server replies.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.login.activity.ServerTest;
import com.renbenix.elecvehicle.ui.login.activity.TestServer;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.responsebean.GetPersonInfoAckBean;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import app.util.PrefHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccountSettingsTest extends ServerTest {

    @After
    public void tearDown() {
        // Drains main-looper work left by the test before the next one starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fetches the account's profile from the server. The callback stores the reply in an
     * AtomicReference, which carries it across threads, and await blocks until the reference is
     * non-null.
     */
    private static GetPersonInfoAckBean personInfo(long uid) {
        AtomicReference<GetPersonInfoAckBean> ack = new AtomicReference<>();
        YXProtocolAPI.getPersonInfo(uid, TestServer.callback(ack));
        TestServer.await(() -> ack.get() != null);
        return ack.get();
    }

    private static void text(android.app.Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    @Test
    public void changesTheAccountPassword() throws Exception {
        MineSession.login("13800000301");
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // The original password must match the one MineSession.login registered, or the change
        // would be refused.
        text(activity, R.id.edt_original_password, "123456");
        text(activity, R.id.edt_chang_password, "654321");
        text(activity, R.id.edt_chang_password1, "654321");
        TestServer.click(activity, R.id.btn_changepassword);
        // The screen finishes only after the server accepts the change, so this wait also covers
        // the round trip.
        TestServer.await(activity::isFinishing);
        AtomicReference<LoginAckBean> login = new AtomicReference<>();
        // Proves the new password reached the server: a fresh login with it returns rc 0.
        YXProtocolAPI.login((byte) 0, "", "13800000301", "654321", TestServer.callback(login));
        TestServer.await(() -> login.get() != null);
        assertEquals(0, login.get().getRc());
    }

    @Test
    public void refusesAShortNewPassword() throws Exception {
        MineSession.login("13800000302");
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        text(activity, R.id.edt_original_password, "123456");
        // Five digits, one short of the six-character minimum that the toast names.
        text(activity, R.id.edt_chang_password, "12345");
        text(activity, R.id.edt_chang_password1, "12345");
        TestServer.click(activity, R.id.btn_changepassword);
        // The short password is rejected locally before any request is sent, so the toast is read
        // at once, with no wait.
        assertEquals("新密码长度不少于6位！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void changesTheBoundPhoneWithAnSmsCode() throws Exception {
        long uid = MineSession.login("13800000303");
        ChangeSimActivity activity = Robolectric.buildActivity(ChangeSimActivity.class).setup().get();
        text(activity, R.id.edit_phone, "13900000303");
        TestServer.click(activity, R.id.btn_sms);
        // The test never receives a real SMS; it waits until the fake server has recorded a code
        // for the new number and then reads that code back.
        TestServer.await(() -> TestServer.server.smsCode("13900000303") != null);
        text(activity, R.id.edit_code, TestServer.server.smsCode("13900000303"));
        TestServer.click(activity, R.id.btn_submit);
        TestServer.await(activity::isFinishing);
        // A successful change updates both the locally cached mobile and the server profile.
        assertEquals("13900000303", PrefHelper.getString("usermobile"));
        assertEquals("13900000303", personInfo(uid).getUserMobile());
    }

    @Test
    public void switchesControlWithoutPassword() {
        long uid = MineSession.login("13800000304");
        ControllerVehPwdChangeActivity activity = Robolectric.buildActivity(ControllerVehPwdChangeActivity.class).setup().get();
        View switchView = activity.findViewById(R.id.st_controller_iswithou_pwd);
        // A down event followed by an up event at the same point is the tap the switch reacts to;
        // performClick is not used here.
        long now = SystemClock.uptimeMillis();
        switchView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        switchView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        // The preference flag turns true once the switch change has gone through; the wait then
        // holds the server check until that point.
        TestServer.await(() -> PrefHelper.getBoolean("first_name"));
        // The server profile must now record the without-password setting as 1.
        assertEquals(1, personInfo(uid).getWithoutPassword());
    }
}
