/*
 * Checks how WXEntryActivity handles the login answer WeChat sends back. fromWeChat builds that
 * answer the way the SDK's own channel would and returns the intent that Robolectric captured. A
 * cancelled login must finish the activity without sending the WX_SUC_RECEIVER broadcast. A
 * granted one must finish too, and buildUserInfoUrl must URL-encode the token into the user-info
 * request.
 */
package com.renbenix.elecvehicle.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WeChat answers the login request by starting WXEntryActivity with its response. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent WeChat sends back, built by the SDK's own channel. */
    public static Intent fromWeChat(BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        // The response is written into a bundle with the SDK's token key. MMessageActV2.send then
        // builds and starts the intent. Robolectric records the intent rather than delivering it,
        // so getNextStartedActivity hands it back.
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // Aiming the intent at this app's own package makes it start WXEntryActivity here.
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void cancelledLoginClosesWithoutAnnouncingIt() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp)).setup().get();
        // Runs work the activity posted during setup before the finish state and broadcasts are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        // Every broadcast sent during the test is scanned, and none may carry the success action.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            assertTrue(!"WX_SUC_RECEIVER".equals(sent.getAction()));
        }
    }

    /** The token and open id go URL-encoded into the user-info request (the whole login: ThirdPartyLoginTest). */
    @Test
    public void grantedLoginEncodesTheTokenIntoTheUserInfoUrl() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "CODE 1";
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp)).setup().get();
        assertTrue(activity.isFinishing());
        // The "&" in the token becomes %26 so it cannot split the query, while the open id is
        // passed unchanged.
        assertEquals("https://api.weixin.qq.com/sns/userinfo?access_token=T%261&openid=OID",
                activity.buildUserInfoUrl("T&1", "OID"));
    }
}
