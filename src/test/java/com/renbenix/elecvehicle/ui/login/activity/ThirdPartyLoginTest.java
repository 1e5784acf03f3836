/*
 * Covers WeChat and QQ sign-in started from the main tab activity. Each test runs the flow twice
 * for one account: the first pass must go through the bind-phone form, and the second must return
 * at once. openLogin makes the third-party app look installed, opens LoginActivity from the mine
 * tab and taps its button. The WeChat test then builds WXEntryActivity with a response carrying a
 * code issued by the server, while the QQ test feeds an authorization result straight back to
 * LoginActivity. bindPhoneIfAsked completes the optional binding, checks RESULT_OK and brings the
 * host back, and mineName waits for the tab to show the server's nickname.
 */
package com.renbenix.elecvehicle.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.PrefHelper;
import app.util.TaskTracker;

import com.renbenix.elecvehicle.BluetoothService;
import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.MainTabFragementActivity;
import com.renbenix.elecvehicle.wxapi.WXEntryActivity;
import com.renbenix.elecvehicle.wxapi.WXEntryActivityTest;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** WeChat and QQ login from the mine tab: the first time through bind-phone, the second time straight back. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest extends ServerTest {
    /**
     * The application whose package manager and started-activity queue the tests fake and clear.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainTabFragementActivity> host;
    private ActivityController<LoginActivity> controller;
    private LoginActivity login;

    @Before
    public void start() {
        TaskTracker.getInstance().setTaskState(1);
        // Builds the host; the next line taps the fourth bottom entry, the mine tab that holds the
        // login entry.
        host = Robolectric.buildActivity(MainTabFragementActivity.class).setup();
        ((LinearLayout) host.get().findViewById(R.id.llyt_bottom)).getChildAt(3).performClick();
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        // Stops the BluetoothService singleton so that it does not carry over into the next test.
        BluetoothService.getInstance().stop();
    }

    /** Signed out, the mine tab's login entry opens the login screen; its button (WeChat or QQ) is tapped. */
    private void openLogin(String app, int button) throws InterruptedException {
        PrefHelper.putBoolean("user_login", false);
        // A one-signature PackageInfo under the given package name, so the login screen finds
        // WeChat or QQ installed.
        PackageInfo installed = new PackageInfo();
        installed.packageName = app;
        installed.signatures = new Signature[]{new Signature("00")};
        shadowOf(this.app.getPackageManager()).installPackage(installed);
        TestServer.click(host.get(), R.id.line_login);
        // LoginActivity is built from the exact intent the mine tab fired, so its extras match a
        // real launch.
        controller = Robolectric.buildActivity(LoginActivity.class, shadowOf(host.get()).getNextStartedActivity()).setup();
        login = controller.get();
        // Clearing here means later checks see only what the login button starts.
        shadowOf(this.app).clearNextStartedActivities();
        // The host is paused and stopped as if covered by the login screen; bindPhoneIfAsked
        // restarts and resumes it.
        host.pause().stop();
        TestServer.click(login, button);
    }

    /** The login screen asks for a phone to bind (only the first time), which is bound with the SMS code. */
    private void bindPhoneIfAsked(boolean asked, String mobile) throws InterruptedException {
        // Waits for either outcome: the screen finishing, meaning no binding is needed, or a
        // for-result start of the bind form.
        TestServer.await(() -> login.isFinishing() || shadowOf(login).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult bind = shadowOf(login).getNextStartedActivityForResult();
        // The first pass must ask for a phone and the second must not.
        assertEquals(asked, bind != null);
        if (asked) {
            RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, bind.intent).setup().get();
            // The bind form is RegisterActivity reused, and its title must read bind_tel.
            assertEquals(register.getString(R.string.bind_tel), ((TextView) register.findViewById(R.id.title_content_text)).getText().toString());
            ((EditText) register.findViewById(R.id.edit_regist_phone)).setText(mobile);
            TestServer.click(register, R.id.button_regist_send_sms);
            // Polls the server until it holds a code for this phone, then types that code in.
            TestServer.await(() -> TestServer.server.smsCode(mobile) != null);
            ((EditText) register.findViewById(R.id.edit_regist_code)).setText(TestServer.server.smsCode(mobile));
            TestServer.click(register, R.id.line_select_button);
            TestServer.click(register, R.id.button_regist_submit);
            TestServer.await(register::isFinishing);
            // Returns the bind form's result intent to the login screen with result code 200,
            // using the same request intent it was started with.
            shadowOf(login).receiveResult(bind.intent, 200, shadowOf(register).getResultIntent());
        }
        TestServer.await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        controller.pause().stop().destroy();
        // The host is restarted and resumed so the mine tab shows the signed-in user, which
        // mineName then waits for.
        host.restart().resume();
    }

    /** The mine tab's name once it has asked the server. */
    private String mineName() {
        TextView name = host.get().findViewById(R.id.tv_login);
        // Waits until the placeholder label has been replaced by a name from the server.
        TestServer.await(() -> !name.getText().toString().equals("登录/注册"));
        return name.getText().toString();
    }

    /** WeChat's app answers the login request with the code it hands out, by starting WXEntryActivity. */
    private void weChatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        // Building WXEntryActivity with the intent from WXEntryActivityTest.fromWeChat delivers
        // the response as WeChat would; the clear afterwards keeps its starts out of later checks.
        Robolectric.buildActivity(WXEntryActivity.class, WXEntryActivityTest.fromWeChat(resp)).setup();
        shadowOf(app).clearNextStartedActivities();
    }

    @Test
    public void weChatLoginBindsAPhoneOnceThenSignsStraightIn() throws Exception {
        // The openid and phone stay the same on both passes, so the second pass finds the account
        // already bound.
        for (boolean first : new boolean[]{true, false}) {
            openLogin("com.tencent.mm", R.id.tv_wechat);
            // Asks the server for the code it will accept for this openid, nickname and sex value
            // 1, which the app then exchanges.
            weChatAnswers(TestServer.server.wechatAuthorize("WXOPENID", "微信骑手", 1));
            bindPhoneIfAsked(first, "13800000701");
            assertEquals("微信骑手", mineName());
            // Checks the sex the app stored in prefs after login.
            assertEquals(0, PrefHelper.getInt("sex", -1)); // WeChat's 1 (male) is the app's 0 (男)
        }
    }

    @Test
    public void qqLoginBindsAPhoneOnceThenSignsStraightIn() throws Exception {
        for (boolean first : new boolean[]{true, false}) {
            openLogin(Tencent.QQ_PACKAGE, R.id.tv_qq);
            // The QQ button starts QQ's authorization for a result; the test answers it directly
            // with Tencent.authorize's response under KEY_RESPONSE.
            ShadowActivity.IntentForResult toQq = shadowOf(login).getNextStartedActivityForResult();
            shadowOf(login).receiveResult(toQq.intent, Activity.RESULT_OK,
                    new Intent().putExtra(Tencent.KEY_RESPONSE, Tencent.authorize("QQOPENID", "QQ骑手", "男")));
            bindPhoneIfAsked(first, "13800000702");
            assertEquals("QQ骑手", mineName());
        }
    }
}
