/*
 * Turns the callback-based API into blocking calls for the tests: the server starts once per class
 * on port 9443 with the keystore and Conscrypt provider, every test begins with the enterprise
 * check and ends by draining the main looper. call and reply hand a Reply to the request and poll
 * until one of its callbacks fills it, idling the main looper so posted replies can run. login and
 * addVehicle build the account and vehicle most tests start from.
 */
package com.zenvotec.enterprisevehicle.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenvotec.enterprisevehicle.responsebean.AddVehicleAckBean;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;

import org.conscrypt.Conscrypt;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import standin.VehicleServer;

/**
 * Runs the API layer against the vehicle server stand-in, set up as CrmApplication does it (the enterprise
 * check, which also registers push and opens SessionPrefs). Replies come on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public abstract class ServerTestBase {
    /**
     * Public and static so tests can seed data through it and ErrorPathsTest can replace it after
     * stopping it.
     */
    public static VehicleServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new VehicleServer().start(9443, "src/test/standin/server.p12", Conscrypt.newProvider());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUpApp() {
        BaseAckBean refused = call(r -> YXProtocolAPI.checkEnterpriseValidity("YOUR_APP_SECRET", RuntimeEnvironment.getApplication(), r));
        // Tests run only when the check is refused; ServicesTest relies on that refusal leaving
        // push unregistered.
        assertTrue(refused.getRc() != 0);
    }

    @After
    public void idle() {
        // Runs callbacks still queued on the main looper so none of them fires during the next
        // test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A callback for either API package: it keeps the bean, or the failure. */
    @SuppressWarnings("rawtypes")
    public static final class Reply implements YXProtocolCallback, com.zenvotec.commonvehicle.api.YXProtocolCallback {
        /**
         * volatile so a write from whichever thread runs the callback is seen by the polling loop
         * in await.
         */
        volatile Object value;

        @Override
        public void onResponse(BaseAckBean ack) {
            value = ack;
        }

        @Override
        public void onResponse(com.zenvotec.commonvehicle.responsebean.BaseAckBean ack) {
            value = ack;
        }

        @Override
        public void onFailure(Throwable t) {
            value = t;
        }
    }

    /** Makes the request as a screen does and returns the bean its callback received. */
    @SuppressWarnings("unchecked")
    public static <T> T call(Consumer<Reply> request) {
        // A delivered Throwable fails the test with it as the cause; the unchecked cast only fails
        // at the caller's assignment, with a ClassCastException if the bean type differs.
        Object value = reply(request);
        if (value instanceof Throwable) {
            throw new AssertionError((Throwable) value);
        }
        return (T) value;
    }

    public static Object reply(Consumer<Reply> request) {
        Reply reply = new Reply();
        request.accept(reply);
        // Waiting ends at the first non-null value, so a second callback after that is not seen.
        await(() -> reply.value != null);
        return reply.value;
    }

    public static void await(BooleanSupplier done) {
        // Gives up after 15 seconds; each round idles the main looper so posted replies run, then
        // sleeps 10 ms for the network threads.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Re-checks once more, so a condition met right at the deadline still passes.
        assertTrue("no reply", done.getAsBoolean());
    }

    public static void ok(Object ack) {
        // rc 0 is success and the server's errMsg becomes the failure message; the cast means
        // beans from the common API package cannot be passed here.
        assertEquals(((BaseAckBean) ack).getErrMsg(), 0, ((BaseAckBean) ack).getRc());
    }

    /** Registers with an SMS code and logs in with the password; returns the uid. */
    public static long login(String mobile, String password) {
        ok(call(r -> YXProtocolAPI.sendSms(mobile, (byte) 1, r)));
        // The code is read back from the server after the type 1 SMS, as the user would type it
        // in.
        ok(call(r -> YXProtocolAPI.userReg(mobile, password, server.smsCode(mobile), "YOUR_APP_SECRET", r)));
        LoginAckBean ack = call(r -> YXProtocolAPI.login((byte) 0, "", mobile, password, r));
        ok(ack);
        return ack.getUid();
    }

    /** Binds one of the server's devices to the user; returns the vehicle id. */
    public static long addVehicle(long uid, String dno) {
        // Adding the same device again is refused with rc 2, as VehicleTest shows.
        AddVehicleAckBean ack = call(r -> YXProtocolAPI.addVehicleForOwner(uid, dno, "sign", r));
        ok(ack);
        return ack.getVid();
    }
}
