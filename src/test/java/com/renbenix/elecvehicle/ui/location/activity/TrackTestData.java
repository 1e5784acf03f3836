/*
 * Seeds a ride through the test server. The ride method signs in, binds the default device and
 * reports three fixes a minute apart at rising speeds and falling charge. The at method formats
 * times the way the screens and intents carry them.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import com.renbenix.elecvehicle.ui.login.activity.TestServer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** A short ride the vehicle's device reports to the stand-in: three fixes a minute apart, ending now. */
final class TrackTestData {
    static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    /**
     * Rounded down to whole seconds and then moved two minutes back, so the third fix at START +
     * 120_000 falls on the current second.
     */
    static final long START = System.currentTimeMillis() / 1000 * 1000 - 120_000;

    static String at(long millis) {
        return TIME.format(new Date(millis));
    }

    /** Signs in, binds the device and reports the ride; returns the vid. */
    static long ride(String mobile) {
        long vid = TestServer.bindVehicle(TestServer.signIn(mobile, "secret"));
        TestServer.server.report(TestServer.DEVICE, at(START), 28.2282, 112.9388, 20f, 90f, 80, 25);
        TestServer.server.report(TestServer.DEVICE, at(START + 60_000), 28.2300, 112.9450, 25f, 90f, 79, 25);
        TestServer.server.report(TestServer.DEVICE, at(START + 120_000), 28.2320, 112.9500, 22f, 90f, 78, 25);
        return vid;
    }
}
