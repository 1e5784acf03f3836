/*
 * Checks that SessionPrefs values written after init are read back after a second init under the
 * same name, and that clear resets the token to empty, the user id to 0 and the login flag to
 * false.
 */
package com.zenvotec.enterprisevehicle.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionPrefsTest {

    @Test
    public void keepsTheSessionAcrossInitAndClearsItOnLogout() {
        SessionPrefs.init(RuntimeEnvironment.getApplication(), "session");
        SessionPrefs.setAuthToken("token-1");
        SessionPrefs.setUserId(42L);
        SessionPrefs.setUserLogin(true);

        // A second init under the same name must reload the stored values, not reset them.
        SessionPrefs.init(RuntimeEnvironment.getApplication(), "session");
        assertEquals("token-1", SessionPrefs.getAuthToken());
        assertEquals(42L, SessionPrefs.getUserId());
        assertTrue(SessionPrefs.isUserLogin());

        SessionPrefs.clear();
        assertEquals("", SessionPrefs.getAuthToken());
        assertEquals(0L, SessionPrefs.getUserId());
        assertFalse(SessionPrefs.isUserLogin());
    }
}
