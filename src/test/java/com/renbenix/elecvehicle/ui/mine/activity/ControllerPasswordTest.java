/*
 * Tests the four-digit control password pad: setting it with a confirmation, checking it before a
 * control command, locking after five wrong entries, and resetting it with an SMS code. type
 * presses the keypad's digit keys through KEYS. start opens ControllerVehPwdActivity with
 * CONTROLLER_KEY set to the mode; these tests use 1 to set a password and 2 to verify one. The
 * local copy is kept under "second_name" as CryptoUtil.crypt of the password's MD5 hex. Mode 1
 * produces that value and mode 2 reads it back, which is how the tests seed and check it.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.login.activity.ServerTest;
import com.renbenix.elecvehicle.ui.login.activity.TestServer;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.responsebean.GetPersonInfoAckBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import app.util.CryptoUtil;
import app.util.Md5Utils;
import app.util.PrefHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ControllerPasswordTest extends ServerTest {
    /**
     * Indexed by digit value: KEYS[0] is the zero key and KEYS[9] the nine key.
     */
    private static final int[] KEYS = {R.id.rlyt_zero, R.id.rlyt_one, R.id.rlyt_two, R.id.rlyt_three, R.id.rlyt_four,
            R.id.rlyt_five, R.id.rlyt_six, R.id.rlyt_seven, R.id.rlyt_eight, R.id.rlyt_nine};

    @After
    public void tearDown() {
        // Drains main-looper work left by the test before the next one starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(android.app.Activity activity, String digits) {
        for (char c : digits.toCharArray()) {
            // c - '0' turns the character '7' into index 7; the callers pass only the digits 0 to
            // 9.
            activity.findViewById(KEYS[c - '0']).performClick();
        }
        // Runs what the last key press posted, such as handling the completed four-digit entry,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ControllerVehPwdActivity start(int mode) {
        Intent intent = new Intent().putExtra("CONTROLLER_KEY", mode);
        return Robolectric.buildActivity(ControllerVehPwdActivity.class, intent).setup().get();
    }

    @Test
    public void setsANewControlPasswordTwice() {
        long uid = MineSession.login("13800000201");
        ControllerVehPwdActivity first = start(1);
        // After four digits, the set screen starts the confirmation screen and finishes itself.
        type(first, "2580");
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(ControllerVehPwdAgainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(first.isFinishing());

        ControllerVehPwdAgainActivity again = Robolectric.buildActivity(ControllerVehPwdAgainActivity.class, next).setup().get();
        type(again, "2580");
        TestServer.await(again::isFinishing);
        // Reads the local copy back with mode 2 and expects the MD5 hex of the PIN typed twice.
        assertEquals(Md5Utils.md5Hex("2580"), CryptoUtil.crypt(PrefHelper.getString("second_name"), CryptoUtil.getKey(), 2));
        AtomicReference<GetPersonInfoAckBean> info = new AtomicReference<>();
        YXProtocolAPI.getPersonInfo(uid, TestServer.callback(info));
        TestServer.await(() -> info.get() != null);
        assertEquals(Md5Utils.md5Hex("2580"), info.get().getControlPassword());
    }

    @Test
    public void checksTheStoredPasswordForAControlCommand() {
        MineSession.login("13800000202");
        // Seeds the stored password the way the set flow leaves it: the MD5 hex of "1357", run
        // through crypt with mode 1.
        PrefHelper.putString("second_name", CryptoUtil.crypt(Md5Utils.md5Hex("1357"), CryptoUtil.getKey(), 1));
        ControllerVehPwdActivity activity = start(2);
        type(activity, "1357");
        ShadowActivity shadow = shadowOf(activity);
        // A correct PIN returns result code 100 with the PIN's MD5 hex in the CONTROLLER_PWD
        // extra.
        assertEquals(100, shadow.getResultCode());
        assertEquals(Md5Utils.md5Hex("1357"), shadow.getResultIntent().getStringExtra("CONTROLLER_PWD"));
    }

    @Test
    public void locksInputAfterFiveWrongPasswords() {
        MineSession.login("13800000203");
        PrefHelper.putString("second_name", CryptoUtil.crypt(Md5Utils.md5Hex("1357"), CryptoUtil.getKey(), 1));
        ControllerVehPwdActivity activity = start(2);
        TextView notice = activity.findViewById(R.id.tv_notice);
        type(activity, "0000");
        // Lets 500 ms of delayed main-looper work run after a wrong entry, before the notice is
        // read or the next attempt is typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // After one wrong entry, four tries remain, so the limit is five.
        assertEquals("密码错误,还可以尝试4次", notice.getText().toString());
        for (int i = 0; i < 4; i++) {
            type(activity, "0000");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        // The failure count is kept in preferences; after five wrong entries it reads 5.
        assertEquals(5, PrefHelper.getInt("PERFERENCES_CONTROLLER_ERROR_NUM", 0));
        // With input disabled, even the correct PIN is ignored and the screen does not finish.
        assertFalse(activity.inputEnabled);
        type(activity, "1357");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void resetsAForgottenPasswordWithAnSmsCode() throws Exception {
        MineSession.login("13800000204");
        ForgetControllerPwdActivity activity = Robolectric.buildActivity(ForgetControllerPwdActivity.class).setup().get();
        ((android.widget.EditText) activity.findViewById(R.id.edit_phone)).setText("13800000204");
        // Records the code the server already holds from registration, so the wait below can
        // detect a newly sent code instead of reusing the old one.
        String registrationCode = TestServer.server.smsCode("13800000204");
        TestServer.click(activity, R.id.button_regist_send_sms);
        TestServer.await(() -> !registrationCode.equals(TestServer.server.smsCode("13800000204")));
        ((android.widget.EditText) activity.findViewById(R.id.edit_code)).setText(TestServer.server.smsCode("13800000204"));
        TestServer.click(activity, R.id.button_forgetpwdactivity_submit);
        TestServer.await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ControllerVehPwdActivity.class.getName(), next.getComponent().getClassName());
        // A successful reset reopens the pad in mode 1, so the user sets a new password.
        assertEquals(1, next.getIntExtra("CONTROLLER_KEY", 0));
    }
}
