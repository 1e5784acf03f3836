/*
 * Starts the app the way a launcher would and checks that the splash screen hands over to the
 * four-tab host. It also writes one internal file through the started app. The first test polls
 * the main looper until the splash has started its next screen, then builds that screen from the
 * captured intent. Teardown drains the looper and stops the BluetoothService singleton so it does
 * not carry into the next test.
 */
package com.renbenix.elecvehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.io.File;

import app.file.FileUtils;
import app.util.PrefHelper;

import com.renbenix.elecvehicle.ui.MainTabFragementActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts as Android starts it: the manifest's Application, then the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void idle() {
        // Runs anything the test left queued on the main thread before the service is stopped.
        shadowOf(Looper.getMainLooper()).idle();
        BluetoothService.getInstance().stop();
    }

    @Test
    public void launcherSplashLeadsToTheFourTabHost() throws Exception {
        assertSame(RuntimeEnvironment.getApplication(), CrmApplication.getApp());
        // Seeded true so that the assertion after setup shows StartActivity's own start-up work
        // cleared it.
        PrefHelper.putBoolean("virtual_tours", true);

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        StartActivity splash = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        assertTrue(!PrefHelper.getBoolean("virtual_tours"));

        Intent next = null;
        // The hand-off can come after work off the main thread, so the loop sleeps 50 ms, drains
        // the looper and looks again. It gives up after 5 s of wall-clock time, and then next
        // stays null and fails the check below.
        long end = System.currentTimeMillis() + 5000;
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(MainTabFragementActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Building from the captured intent gives the host whatever extras the splash put in it.
        MainTabFragementActivity host = Robolectric.buildActivity(MainTabFragementActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Four tabs means four bottom-bar children and four pager pages, with page 0 shown first.
        assertEquals(4, ((LinearLayout) host.findViewById(R.id.llyt_bottom)).getChildCount());
        assertEquals(4, ((ViewPager) host.findViewById(R.id.id_viewpager)).getAdapter().getCount());
        assertEquals(0, host.getCurrentIndex());
    }

    @Test
    public void theStartedAppWritesItsInternalFiles() {
        FileUtils.writeInternalFile("note.txt", "ride");
        assertEquals("ride", FileUtils.readString(new File(RuntimeEnvironment.getApplication().getFilesDir(), "note.txt").getPath()));
    }
}
