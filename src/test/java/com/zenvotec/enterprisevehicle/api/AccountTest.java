/*
 * Drives the account flows through YXProtocolAPI against the running server: SMS-checked
 * registration and login, profile edits, password change and reset, binding an open id and logging
 * in with it, and token refresh before logout. Each test uses its own mobile number because one
 * server object serves every test of the class and keeps its accounts between them. Requests block
 * in call until their callback holds a bean, and session state is read back from SessionPrefs,
 * where the API layer stores it.
 */
package com.zenvotec.enterprisevehicle.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.zenvotec.enterprisevehicle.responsebean.GetPersonInfoAckBean;
import com.zenvotec.enterprisevehicle.responsebean.IsBindWxQQAckBean;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;
import com.zenvotec.enterprisevehicle.util.SessionPrefs;

import org.junit.Test;

import cn.jpush.android.api.JPushInterface;

public class AccountTest extends ServerTestBase {

    @Test
    public void registerLogInAndPersonInfo() {
        String mobile = "13800000001";
        // Each flow sends its SMS under its own type byte and checks the code under the same byte:
        // 1 when registering in login, 2 here, 3 before a reset and 4 before binding.
        ok(call(r -> YXProtocolAPI.sendSms(mobile, (byte) 2, r)));
        // Takes whichever of the two fixed codes the server did not issue, so the check below is
        // sure to be refused.
        String wrong = server.smsCode(mobile).equals("000000") ? "111111" : "000000";
        // The type witness is needed because getRc is chained onto call, so T cannot be inferred
        // from an assignment; rc 1 is the refusal.
        assertEquals(1, ServerTestBase.<BaseAckBean>call(r -> YXProtocolAPI.checkSms(mobile, (byte) 2, wrong, r)).getRc());
        ok(call(r -> YXProtocolAPI.checkSms(mobile, (byte) 2, server.smsCode(mobile), r)));

        long uid = login(mobile, "secret1");
        assertTrue(SessionPrefs.isUserLogin());
        assertEquals(uid, SessionPrefs.getUserId());
        // the login bound the push alias through JPush
        await(() -> SessionPrefs.getAlias().startsWith("app_user" + uid));
        assertEquals(SessionPrefs.getAlias(), JPushInterface.currentAlias());

        ok(call(r -> YXProtocolAPI.setNickName(uid, "rider", r)));
        ok(call(r -> YXProtocolAPI.setSex(uid, 2, r)));
        ok(call(r -> YXProtocolAPI.setBirthday(uid, "1990-01-02", r)));
        GetPersonInfoAckBean info = call(r -> YXProtocolAPI.getPersonInfo(uid, r));
        ok(info);
        assertEquals("rider", info.getNickName());
        assertEquals(2, info.getSex());
        assertEquals("1990-01-02", info.getBirthday());
        assertEquals(mobile, info.getUserMobile());
    }

    @Test
    public void changeAndResetPassword() {
        String mobile = "13800000002";
        long uid = login(mobile, "old");
        assertEquals(1, ServerTestBase.<BaseAckBean>call(r -> YXProtocolAPI.changePassword(uid, "bad", "new", r)).getRc());
        ok(call(r -> YXProtocolAPI.changePassword(uid, "old", "new", r)));
        // Login type 0 with an empty open id is the mobile and password login.
        ok(call(r -> YXProtocolAPI.login((byte) 0, "", mobile, "new", r)));

        ok(call(r -> YXProtocolAPI.sendSms(mobile, (byte) 3, r)));
        // in the order ForgetPwdActivity hands them to ResetPasswordPresenter
        ok(call(r -> YXProtocolAPI.resetPassWord(mobile, "newer", server.smsCode(mobile), r)));
        // After the reset the password set by changePassword no longer works.
        assertEquals(1, ServerTestBase.<LoginAckBean>call(r -> YXProtocolAPI.login((byte) 0, "", mobile, "new", r)).getRc());
        ok(call(r -> YXProtocolAPI.login((byte) 0, "", mobile, "newer", r)));
    }

    @Test
    public void weChatOpenIdBindAndLogIn() {
        String mobile = "13800000003";
        // An empty mobile means the open id is not bound yet.
        assertEquals("", ServerTestBase.<IsBindWxQQAckBean>call(r -> YXProtocolAPI.isBindWxQQ((byte) 1, "wx-open-1", r)).getUserMobile());
        ok(call(r -> YXProtocolAPI.sendSms(mobile, (byte) 4, r)));
        // in the order RegisterActivity hands them to RegisterPresenter.bindWxQQ
        ok(call(r -> YXProtocolAPI.bindWxQQ(mobile, server.smsCode(mobile), "wx-token", (byte) 1, "YOUR_APP_SECRET", "wx-open-1", "wxnick", (byte) 1, r)));
        IsBindWxQQAckBean bound = call(r -> YXProtocolAPI.isBindWxQQ((byte) 1, "wx-open-1", r));
        ok(bound);
        assertEquals(mobile, bound.getUserMobile());
        // Login type 1 takes the bound open id in place of mobile and password.
        LoginAckBean ack = call(r -> YXProtocolAPI.login((byte) 1, "wx-open-1", "", "", r));
        ok(ack);
        GetPersonInfoAckBean info = call(r -> YXProtocolAPI.getPersonInfo(ack.getUid(), r));
        assertEquals("wxnick", info.getNickName());
    }

    @Test
    public void tokenRefreshThenLogOut() {
        long uid = login("13800000004", "pw");
        String token = SessionPrefs.getAuthToken();
        // the stored token has run out: the next request refreshes it first
        server.expireTokens();
        // expireTokens alone would make the server answer -2; backdating the stored expiry makes
        // the API layer treat the token as run out and fetch a new one before sending.
        SessionPrefs.setAuthTokenExpireTime("2000-01-01 00:00:00");
        ok(call(r -> YXProtocolAPI.getPersonInfo(uid, r)));
        assertNotEquals(token, SessionPrefs.getAuthToken());

        ok(call(r -> YXProtocolAPI.logout(uid, r)));
        assertFalse(SessionPrefs.isUserLogin());
        // After logout the server refuses requests for the uid with rc -1.
        assertEquals(-1, ServerTestBase.<GetPersonInfoAckBean>call(r -> YXProtocolAPI.getPersonInfo(uid, r)).getRc());
    }
}
