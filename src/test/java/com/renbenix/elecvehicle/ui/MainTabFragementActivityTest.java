/*
 * Tests the tab host. A tab tap or switchTo moves the pager and marks only the current tab in
 * pink. The mall tab loads the shop page, and two back presses close the app and kill its process.
 * A permission result recreates the update folder even when location was already granted before
 * the request.
 */
package com.renbenix.elecvehicle.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.io.File;

import app.util.TaskTracker;

import com.renbenix.elecvehicle.BluetoothService;
import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.config.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MainTabFragementActivityTest {

    private MainTabFragementActivity host;
    private ViewPager pager;
    private LinearLayout bar;

    @Before
    public void start() {
        // As the splash screen leaves it before opening the host.
        TaskTracker.getInstance().setTaskState(1);
        host = Robolectric.buildActivity(MainTabFragementActivity.class).setup().get();
        // Idling lets the pager and its pages finish attaching before the views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        pager = host.findViewById(R.id.id_viewpager);
        bar = host.findViewById(R.id.llyt_bottom);
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        // The vehicle service is one per process; its receiver belongs to this test's application.
        BluetoothService.getInstance().stop();
    }

    /**
     * Reads the text colour of the tab's tv_tab label in the bottom bar.
     */
    private int titleColor(int tab) {
        return ((TextView) bar.getChildAt(tab).findViewById(R.id.tv_tab)).getCurrentTextColor();
    }

    @Test
    public void tappingATabShowsItsPageAndMarksIt() {
        // A child's index in the bar equals its page index.
        bar.getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());
        assertEquals(3, host.getCurrentIndex());
        int pink = host.getResources().getColor(R.color.text_color_pink);
        assertEquals(pink, titleColor(3));
        // Only the selected tab is pink.
        assertTrue(titleColor(0) != pink);

        // The home screen's location button switches tabs through the host; the bar follows.
        host.switchTo(1);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(pink, titleColor(1));
        // The previously selected tab loses the pink.
        assertTrue(titleColor(3) != pink);
    }

    @Test
    public void mallTabLoadsTheShop() {
        bar.getChildAt(2).performClick();
        WebView web = host.findViewById(R.id.webshow);
        // Selecting the mall tab loads its page into the WebView.
        assertEquals("https://shop.m.jd.com/?shopId=102074", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void backTwiceWithinTwoSecondsExitsOtherKeysPassThrough() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Keys other than back return false, so the platform handles them.
        assertFalse(host.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        // The first back press only arms the exit; the second, within two seconds, finishes the
        // host and kills its own process.
        host.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(host.isFinishing());
        host.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(host.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void grantingStorageMakesTheAppFoldersThoughLocationWasGrantedBefore() {
        // Location is granted beforehand, so the request made at start asks only for the rest.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainTabFragementActivity again = Robolectric.buildActivity(MainTabFragementActivity.class).setup().get();
        // The last request gives the code and the permission list that are fed back below.
        ShadowActivity.PermissionsRequest asked = shadowOf(again).getLastRequestedPermission();
        // without storage access, the application's start could not make them
        assertTrue(new File(AppConfig.UPDATE_DIR).delete());
        // A new int array is all zeros, and 0 is PERMISSION_GRANTED, so every requested permission
        // reads as granted.
        again.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        assertTrue(new File(AppConfig.UPDATE_DIR).isDirectory());
    }
}
