/*
 * Shared fixture for the UI tests. It owns the local VehicleServer, initialises the two preference
 * stores the app reads, and offers helpers that drive the app's own YXProtocolAPI to send SMS
 * codes, register, sign in and bind a vehicle. API replies are handled on the main looper, so
 * every request is followed by await, which idles that looper until a condition holds. click keeps
 * taps more than a second apart. start must run before anything talks to the server, and stop
 * after. Because server is static, it is shared by every test class in the run.
 */
package com.renbenix.elecvehicle.ui.login.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.AddVehicleAckBean;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;
import com.zenvotec.enterprisevehicle.util.SessionPrefs;

import org.conscrypt.Conscrypt;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.util.PrefHelper;
import standin.VehicleServer;

/** The vehicle server stand-in for the UI tests, and the waits its answers need (they arrive on the main looper). */
public final class TestServer {
    public static final String DEVICE = "860000000000001";
    /**
     * Set by start; smsCode and the tests read the codes and vehicle records through it.
     */
    public static VehicleServer server;

    public static void start() throws Exception {
        // Listens on the fixed port 9443 with the keystore at src/test/standin/server.p12, and
        // Conscrypt is passed in as the TLS provider.
        server = new VehicleServer().start(9443, "src/test/standin/server.p12", Conscrypt.newProvider());
    }

    public static void stop() {
        server.stop();
    }

    /** The preferences CrmApplication and the push registration set up. */
    public static void initPrefs() {
        Context context = RuntimeEnvironment.getApplication();
        // Uses the same store names the app itself uses, so prefs written here are the ones the
        // screens read.
        PrefHelper.init(context, "PrefsSys");
        SessionPrefs.init(context, "yxprefs");
    }

    /**
     * Polls for up to 15 s. Each round idles the main looper so that queued callbacks run, then
     * sleeps 20 ms. The condition is checked once more after the loop, so a condition met on the
     * last round still passes, and a real timeout fails with "timed out".
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Time of the previous tap. It is static, so the spacing holds across activities and across
     * tests in the same run.
     */
    private static long lastClick;

    /** A tap, at least a second after the last one (ClickUtils drops repeats within a second); the main
     * looper then runs, which re-arms ButterKnife's click debounce. */
    public static void click(Activity activity, int id) throws InterruptedException {
        // For example, if the last tap was at 1000 ms and now is 1500, the sleep is 1000 + 1100 −
        // 1500 = 600 ms; once more than 1100 ms have passed, the negative wait is clamped to 0.
        Thread.sleep(Math.max(0, lastClick + 1100 - System.currentTimeMillis()));
        activity.findViewById(id).performClick();
        lastClick = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends an SMS code through the app's API and returns what the server sent. */
    public static String smsCode(String mobile, byte type) {
        AtomicReference<BaseAckBean> ack = new AtomicReference<>();
        YXProtocolAPI.sendSms(mobile, type, callback(ack));
        // Waiting for the ack first makes sure the server has recorded a code before it is read
        // back.
        await(() -> ack.get() != null);
        return server.smsCode(mobile);
    }

    /** Registers an account through the app's API (arguments in the order RegisterPresenter passes them). */
    public static void register(String mobile, String password) {
        AtomicReference<BaseAckBean> ack = new AtomicReference<>();
        // A fresh code is requested by smsCode and passed straight into userReg.
        YXProtocolAPI.userReg(mobile, password, smsCode(mobile, (byte) 1), "YOUR_APP_SECRET", callback(ack));
        await(() -> ack.get() != null);
        // Any non-zero rc fails the test, with the server's error message as the assertion text.
        assertTrue(ack.get().getErrMsg(), ack.get().getRc() == 0);
    }

    /** Registers and logs in through the app's API, keeping what LoginCallback keeps; returns the uid. */
    public static long signIn(String mobile, String password) {
        register(mobile, password);
        AtomicReference<LoginAckBean> ack = new AtomicReference<>();
        YXProtocolAPI.login((byte) 0, null, mobile, password, callback(ack));
        await(() -> ack.get() != null);
        // Writes the same three prefs that LoginActivityTest checks after a real login, so screens
        // built afterwards treat the user as signed in.
        PrefHelper.putBoolean("user_login", true);
        PrefHelper.putLong("userid", ack.get().getUid());
        PrefHelper.putString("usermobile", mobile);
        return ack.get().getUid();
    }

    /** Binds the stand-in's device DEVICE to the signed-in user and makes it the current vehicle; returns the vid. */
    public static long bindVehicle(long uid) {
        return bindVehicle(uid, DEVICE);
    }

    public static long bindVehicle(long uid, String device) {
        AtomicReference<AddVehicleAckBean> ack = new AtomicReference<>();
        YXProtocolAPI.addVehicleForOwner(uid, device, "owner", callback(ack));
        await(() -> ack.get() != null);
        assertTrue(ack.get().getErrMsg(), ack.get().getRc() == 0);
        // Stores the new vid under "vid" as the current vehicle.
        PrefHelper.putLong("vid", ack.get().getVid());
        return ack.get().getVid();
    }

    /**
     * Adapts an AtomicReference into an API callback that await can poll. A failed request throws
     * AssertionError from inside the callback instead of setting a value.
     */
    public static <T extends BaseAckBean> YXProtocolCallback<T> callback(AtomicReference<T> result) {
        return new YXProtocolCallback<T>() {
            @Override
            public void onResponse(T t) {
                result.set(t);
            }

            @Override
            public void onFailure(Throwable e) {
                throw new AssertionError(e);
            }
        };
    }
}
