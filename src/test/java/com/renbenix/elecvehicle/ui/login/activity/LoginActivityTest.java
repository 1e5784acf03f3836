package com.renbenix.elecvehicle.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.renbenix.elecvehicle.R;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.util.PrefHelper;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private ActivityController<LoginActivity> controller;
    private LoginActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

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
        assertTrue(PrefHelper.getLong("userid", 0L) > 0);
        assertEquals("13800000001", PrefHelper.getString("usermobile"));
    }

    @Test
    public void wrongPasswordAndEmptyFieldsKeepTheScreen() throws Exception {
        TestServer.register("13800000002", "secret2");
        login("13800000002", "");
        assertEquals(activity.getString(R.string.login_loginactivity_input_namepassword), ShadowToast.getTextOfLatestToast());
        login("13800000002", "wrong");
        TestServer.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertFalse(PrefHelper.getBoolean("user_login"));
    }

    @Test
    public void qqLoginAsksTheQqAppThenReadsItsToken() throws Exception {
        PackageInfo qq = new PackageInfo();
        qq.packageName = Tencent.QQ_PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        TestServer.click(activity, R.id.tv_qq);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Tencent.REQUEST_LOGIN, request.requestCode);
        assertEquals(Tencent.QQ_PACKAGE, request.intent.getPackage());

        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra(Tencent.KEY_RESPONSE,
                "{\"ret\":0,\"openid\":\"QQOPENID1\",\"access_token\":\"TOKEN1\",\"expires_in\":7776000}"));
        assertEquals("QQOPENID1", activity.qqOpenId);
        assertEquals("TOKEN1", LoginActivity.tencent.getQQToken().getAccessToken());
    }

    @Test
    public void unboundWeChatLoginOpensPhoneBinding() throws Exception {
        activity.sendBroadcast(new Intent("WX_SUC_RECEIVER").setPackage(activity.getPackageName())
                .putExtra("LOGIN_ACCESS_TOKEN", "WXTOKEN").putExtra("LOGIN_OPENID", "WXOPENID1"));
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult bind = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, bind.requestCode);
        assertEquals(RegisterActivity.class.getName(), bind.intent.getComponent().getClassName());
        assertEquals(1, bind.intent.getIntExtra("IS_SET_TEL", 0));
        assertEquals("WXOPENID1", bind.intent.getStringExtra("LOGIN_OPENID"));
        assertEquals((byte) 1, bind.intent.getByteExtra("LOGIN_TYPE", (byte) 0));
        // the screen it opens is titled as binding
        RegisterActivity binding = Robolectric.buildActivity(RegisterActivity.class, bind.intent).setup().get();
        assertEquals(activity.getString(R.string.bind_tel),
                ((TextView) binding.findViewById(R.id.title_content_text)).getText().toString());
    }
}
