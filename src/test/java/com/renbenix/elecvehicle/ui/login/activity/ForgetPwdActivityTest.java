/*
 * Tests password reset. After registering a number, the test sends the SMS code, enters the code
 * the server issued and the new password twice, then submits. The screen must finish, and a login
 * with the new password must return rc 0. With mismatched passwords the screen must show the
 * mismatch toast, stay open and keep the send button clickable.
 */
package com.renbenix.elecvehicle.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.renbenix.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest extends ServerTest {
    private ActivityController<ForgetPwdActivity> controller;
    private ForgetPwdActivity activity;

    @Before
    public void setUp() {
        TestServer.initPrefs();
        controller = Robolectric.buildActivity(ForgetPwdActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
    }

    /**
     * Sets a field's text directly, without key events.
     */
    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void resetsThePasswordWithTheSmsCode() throws Exception {
        TestServer.register("13700000001", "oldpass");
        type(R.id.edit_phone, "13700000001");
        TestServer.click(activity, R.id.button_regist_send_sms);
        TestServer.await(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));

        // The code is read from the server's record for this number, so it matches the one just
        // sent.
        type(R.id.edit_code, TestServer.server.smsCode("13700000001"));
        type(R.id.edit_forget_pwd, "newpass");
        type(R.id.edit_forget_ensure_pwd, "newpass");
        TestServer.click(activity, R.id.button_forgetpwdactivity_submit);
        TestServer.await(activity::isFinishing);

        AtomicReference<LoginAckBean> ack = new AtomicReference<>();
        // A separate login with the new password shows the reset reached the server; its
        // acknowledgement must carry rc 0.
        YXProtocolAPI.login((byte) 0, null, "13700000001", "newpass", TestServer.callback(ack));
        TestServer.await(() -> ack.get() != null);
        assertEquals(0, ack.get().getRc());
    }

    @Test
    public void mismatchedPasswordsAreRefused() throws Exception {
        type(R.id.edit_phone, "13700000002");
        type(R.id.edit_code, "123456");
        type(R.id.edit_forget_pwd, "newpass");
        type(R.id.edit_forget_ensure_pwd, "newpas");
        TestServer.click(activity, R.id.button_forgetpwdactivity_submit);
        assertEquals(activity.getString(R.string.registactivity_diff_pwd_msg), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A refused submit must leave the send-code button clickable.
        assertTrue(activity.findViewById(R.id.button_regist_send_sms).isClickable());
    }
}
