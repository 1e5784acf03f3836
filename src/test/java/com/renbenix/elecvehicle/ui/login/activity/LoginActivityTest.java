/*
 * Drives the login screen against the test server. Each test registers a number, types credentials
 * into the two fields and clicks the login button through TestServer. Setup resets the prefs
 * before a fresh LoginActivity is built. Teardown drains the main looper before taking the
 * activity through pause, stop and destroy. Success is read from the activity finishing with
 * RESULT_OK and from the prefs it writes, failure from the latest toast and the unchanged login
 * flag.
 */
package com.renbenix.elecvehicle.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import app.util.PrefHelper;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ServerTest {
    /**
     * Kept so that teardown can take this test's activity through its lifecycle to destroy.
     */
    private ActivityController<LoginActivity> controller;
    private LoginActivity activity;

    @Before
    public void setUp() {
        TestServer.initPrefs();
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
    }

    /**
     * Fills both fields as a user would and clicks the login button. Any server reply comes later,
     * so callers that expect one wait with TestServer.await.
     */
    private void login(String mobile, String password) throws Exception {
        ((EditText) activity.findViewById(R.id.edit_name)).setText(mobile);
        ((EditText) activity.findViewById(R.id.edit_password)).setText(password);
        TestServer.click(activity, R.id.button_inside_2);
    }

    @Test
    public void passwordLoginSignsInAndReturnsOk() throws Exception {
        TestServer.register("13800000001", "secret1");
        login("13800000001", "secret1");
        TestServer.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(PrefHelper.getBoolean("user_login"));
        // A positive user id shows that the server's reply was stored, not just the login flag.
        assertTrue(PrefHelper.getLong("userid", 0L) > 0);
        assertEquals("13800000001", PrefHelper.getString("usermobile"));
        // the password itself is not kept
        assertFalse(PrefHelper.getAll().containsValue("secret1"));
    }

    @Test
    public void wrongPasswordAndEmptyFieldsKeepTheScreen() throws Exception {
        TestServer.register("13800000002", "secret2");
        login("13800000002", "");
        // An empty password is refused before any request, so its toast is there at once without
        // waiting.
        assertEquals(activity.getString(R.string.login_loginactivity_input_namepassword), ShadowToast.getTextOfLatestToast());
        login("13800000002", "wrong");
        // A wrong password does reach the server, so the test waits for the server's error toast
        // (wrong password) instead of reading it straight away.
        TestServer.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertFalse(PrefHelper.getBoolean("user_login"));
    }
}
