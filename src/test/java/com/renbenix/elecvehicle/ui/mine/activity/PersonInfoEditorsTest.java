/*
 * Exercises the profile editing screens (real name, nickname, sex, birthday) against the shared
 * test server reached through ServerTest and TestServer. Each test logs in a different number with
 * MineSession.login, builds the screen with Robolectric, fills or taps its inputs and clicks
 * submit. It then waits until the activity finishes and reads the saved profile back through
 * personInfo. Where a value is also kept locally, it checks PrefHelper as well. The distinct
 * numbers keep one test's profile from satisfying another test's assertions.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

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
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import app.util.PrefHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PersonInfoEditorsTest extends ServerTest {

    @After
    public void tearDown() {
        // Runs whatever is still queued on the main looper, such as callbacks posted by a late
        // server answer, before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static GetPersonInfoAckBean personInfo(long uid) {
        // Reads the profile through the same protocol API the screens use: TestServer.callback
        // stores the answer in the reference, and await returns once it is non-null, so the caller
        // gets the server's current copy.
        AtomicReference<GetPersonInfoAckBean> ack = new AtomicReference<>();
        YXProtocolAPI.getPersonInfo(uid, TestServer.callback(ack));
        TestServer.await(() -> ack.get() != null);
        return ack.get();
    }

    @Test
    public void setsTheRealName() throws Exception {
        long uid = MineSession.login("13800000101");
        SetNameActivity activity = Robolectric.buildActivity(SetNameActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_real_name)).setText(" 张三 ");
        // The name typed above is padded with spaces, and both assertions expect it without them,
        // so the screen must trim before it sends and before it stores the "realname" preference.
        TestServer.click(activity, R.id.btn_submit);
        TestServer.await(activity::isFinishing);
        assertEquals("张三", personInfo(uid).getName());
        assertEquals("张三", PrefHelper.getString("realname"));
    }

    @Test
    public void refusesABlankName() throws Exception {
        MineSession.login("13800000102");
        SetNameActivity activity = Robolectric.buildActivity(SetNameActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_real_name)).setText("  ");
        // A name of only spaces counts as blank: the toast is checked right after the click with
        // no await, so the check runs synchronously and the screen stays open.
        TestServer.click(activity, R.id.btn_submit);
        assertEquals("真实姓名不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void setsTheNickname() throws Exception {
        long uid = MineSession.login("13800000103");
        SetNickNameActivity activity = Robolectric.buildActivity(SetNickNameActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_nick_name)).setText("骑手");
        TestServer.click(activity, R.id.btn_submit);
        TestServer.await(activity::isFinishing);
        assertEquals("骑手", personInfo(uid).getNickName());
    }

    @Test
    public void setsTheSex() throws Exception {
        long uid = MineSession.login("13800000104");
        SetSexActivity activity = Robolectric.buildActivity(SetSexActivity.class).setup().get();
        // Selecting the woman row and submitting must store sex 1 on the server and in the "sex"
        // preference, whose read falls back to 0 when it is absent.
        TestServer.click(activity, R.id.rl_woman);
        TestServer.click(activity, R.id.btn_submit);
        TestServer.await(activity::isFinishing);
        assertEquals(1, personInfo(uid).getSex());
        assertEquals(1, PrefHelper.getInt("sex", 0));
    }

    @Test
    public void picksAndSetsTheBirthday() throws Exception {
        long uid = MineSession.login("13800000105");
        SetBirthdayActivity activity = Robolectric.buildActivity(SetBirthdayActivity.class).setup().get();
        TestServer.click(activity, R.id.rl_birthday);
        // The date picker is a DialogFragment tagged "all". Its root's first child is a button
        // bar, and its second child holds the year NumberPicker first.
        ViewGroup picker = (ViewGroup) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("all")).getView();
        ViewGroup bar = (ViewGroup) picker.getChildAt(0);
        ((NumberPicker) ((ViewGroup) picker.getChildAt(1)).getChildAt(0)).setValue(1990);
        // Clicking the bar's last child accepts the chosen year, so the date sent on submit must
        // begin with "1990-".
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        TestServer.click(activity, R.id.btn_submit);
        TestServer.await(activity::isFinishing);
        assertTrue(personInfo(uid).getBirthday().startsWith("1990-"));
    }
}
