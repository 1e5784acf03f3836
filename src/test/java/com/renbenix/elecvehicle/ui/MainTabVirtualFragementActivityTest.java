/*
 * Drives the virtual-tour host screen under Robolectric. With the "virtual_tours" preference set,
 * the test builds the activity and checks that the bottom bar holds two children. It then presses
 * back and confirms the dialog, expecting the activity to finish and the preference to be cleared.
 */
package com.renbenix.elecvehicle.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import app.util.PrefHelper;

import com.renbenix.elecvehicle.BluetoothService;
import com.renbenix.elecvehicle.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTabVirtualFragementActivityTest {

    @After
    public void idle() {
        // Runs whatever is still queued on the main looper before the Bluetooth singleton is
        // stopped, so each test ends with no pending main-thread work.
        shadowOf(Looper.getMainLooper()).idle();
        BluetoothService.getInstance().stop();
    }

    @Test
    public void virtualTourHasTwoTabsAndBackAsksBeforeLeavingIt() {
        PrefHelper.putBoolean("virtual_tours", true);
        MainTabVirtualFragementActivity tour = Robolectric.buildActivity(MainTabVirtualFragementActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((LinearLayout) tour.findViewById(R.id.llyt_bottom)).getChildCount());

        // A true return means back was consumed; the activity must stay open until the dialog's
        // confirm button is clicked below.
        assertTrue(tour.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(tour.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_dialog_confirm).performClick();
        assertTrue(tour.isFinishing());
        assertFalse(PrefHelper.getBoolean("virtual_tours"));
    }
}
