/*
 * Exercises the registration screen. One test requests an SMS code, reads back the code the local
 * server issued, fills the form, ticks the agreement control and submits. It expects the screen to
 * finish and start RegisterSucActivity with the phone and password as extras. The other test walks
 * the form's local checks in order, each producing its own toast. Fields are set directly on the
 * EditTexts through type and fill, and every tap goes through TestServer.click, so the one-second
 * click filter never swallows a repeated tap.
 */
package com.renbenix.elecvehicle.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.renbenix.elecvehicle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends ServerTest {
    private ActivityController<RegisterActivity> controller;
    private RegisterActivity activity;

    @Before
    public void setUp() {
        TestServer.initPrefs();
        controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Always sets all four fields, so each step of formRulesStopTheRequest replaces the whole form
     * rather than editing a single field.
     */
    private void fill(String phone, String code, String password, String confirm) {
        type(R.id.edit_regist_phone, phone);
        type(R.id.edit_regist_code, code);
        type(R.id.edit_regist_pwd, password);
        type(R.id.edit_regist_ensure_pwd, confirm);
    }

    @Test
    public void registersWithTheSmsCode() throws Exception {
        type(R.id.edit_regist_phone, "13900000001");
        TestServer.click(activity, R.id.button_regist_send_sms);
        TestServer.await(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once a code has been sent, the send button must no longer be clickable.
        assertFalse(activity.findViewById(R.id.button_regist_send_sms).isClickable());

        // The code is read back from the server by phone number, so it is whatever the server
        // generated for the send above.
        fill("13900000001", TestServer.server.smsCode("13900000001"), "pass123", "pass123");
        // This control ticks the policy agreement; without it the submit stops on the agree-policy
        // toast, as the last step of formRulesStopTheRequest shows.
        TestServer.click(activity, R.id.line_select_button);
        TestServer.click(activity, R.id.button_regist_submit);
        TestServer.await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterSucActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900000001", next.getStringExtra("sim"));
        assertEquals("pass123", next.getStringExtra("pwd"));
    }

    @Test
    public void formRulesStopTheRequest() throws Exception {
        // The agreement is ticked first, so the phone, password-match and length checks are
        // reached before the policy check.
        TestServer.click(activity, R.id.line_select_button);
        // "12345" is too short to be a phone number and trips the phone check before any password
        // rule is looked at.
        fill("12345", "123456", "pass123", "pass123");
        TestServer.click(activity, R.id.button_regist_submit);
        assertEquals(activity.getString(R.string.registactivity_error_sim_msg), ShadowToast.getTextOfLatestToast());
        // "pass123" against "pass124" trips the confirm-password check.
        fill("13900000002", "123456", "pass123", "pass124");
        TestServer.click(activity, R.id.button_regist_submit);
        assertEquals(activity.getString(R.string.registactivity_diff_pwd_msg), ShadowToast.getTextOfLatestToast());
        // Matching passwords of five characters trip the length rule, while the six-character
        // "pass123" passes it elsewhere.
        fill("13900000002", "123456", "pass1", "pass1");
        TestServer.click(activity, R.id.button_regist_submit);
        assertEquals(activity.getString(R.string.registactivity_registing_psw_length), ShadowToast.getTextOfLatestToast());
        // A second tap unticks the agreement, so a form that is otherwise valid now fails only on
        // the policy check.
        TestServer.click(activity, R.id.line_select_button);
        fill("13900000002", "123456", "pass123", "pass123");
        TestServer.click(activity, R.id.button_regist_submit);
        assertEquals(activity.getString(R.string.login_loginactivity_agree_policy), ShadowToast.getTextOfLatestToast());
        // None of the rejected submits may close the screen.
        assertFalse(activity.isFinishing());
    }
}
