/*
 * Checks how failures reach the caller: a refused request still arrives through onResponse with
 * its rc and the server's message, a token that only the server considers expired gives rc -2 with
 * no refresh, and an unreachable server arrives through onFailure as an IOException.
 */
package com.zenvotec.enterprisevehicle.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenvotec.enterprisevehicle.responsebean.GetLastPosAckBean;
import com.zenvotec.enterprisevehicle.responsebean.GetPersonInfoAckBean;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;
import com.zenvotec.enterprisevehicle.util.SessionPrefs;

import org.conscrypt.Conscrypt;
import org.junit.Test;

import java.io.IOException;

import standin.VehicleServer;

public class ErrorPathsTest extends ServerTestBase {

    @Test
    public void refusedRequestReachesTheCallbackWithItsCode() {
        // Registers the account first, so the wrong password below meets an existing user.
        login("13400000001", "pw");
        LoginAckBean ack = call(r -> YXProtocolAPI.login((byte) 0, "", "13400000001", "wrong", r));
        assertEquals(1, ack.getRc());
        assertEquals("密码错误", ack.getErrMsg());
        // a refused login leaves the session as it was
        assertTrue(SessionPrefs.isUserLogin());
    }

    @Test
    public void expiredTokenGivesMinusTwo() {
        long uid = login("13400000002", "pw");
        long vid = addVehicle(uid, "860000000000001");
        // the server's clock passed the token's end before the app's did: no refresh, the server refuses
        server.expireTokens();
        assertEquals(-2, ServerTestBase.<GetPersonInfoAckBean>call(r -> YXProtocolAPI.getPersonInfo(uid, r)).getRc());
        assertEquals(-2, ServerTestBase.<GetLastPosAckBean>call(r -> YXProtocolAPI.getLastPos(vid, uid, r)).getRc());
    }

    @Test
    public void networkFailureReachesOnFailure() throws Exception {
        long uid = login("13400000003", "pw");
        server.stop();
        try {
            // reply is used instead of call, which would turn the delivered Throwable into an
            // AssertionError.
            Object failure = reply(r -> YXProtocolAPI.getPersonInfo(uid, r));
            assertTrue(String.valueOf(failure), failure instanceof IOException);
        } finally {
            // Restarts the shared server with the same port, keystore and provider as startServer,
            // so stopServer and the later tests of the class still find one running.
            server = new VehicleServer().start(9443, "src/test/standin/server.p12", Conscrypt.newProvider());
        }
    }
}
