/*
 * Checks that opening the mine tab downloads and installs a newer safety-education mini-program
 * package exactly once. The test builds a minimal .wgt archive containing only a manifest with
 * version 1.0.3 and publishes it on the fake server. It then opens the tab and waits until
 * DCUniMPSDK reports that version installed. A second resume, with RxJava's IO work forced onto
 * the calling thread, must not fetch the package again.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;

import app.util.TaskTracker;

import com.renbenix.elecvehicle.BluetoothService;
import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.MainTabFragementActivity;
import com.renbenix.elecvehicle.ui.login.activity.ServerTest;
import com.renbenix.elecvehicle.ui.login.activity.TestServer;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The mine tab keeps the safety-education mini-program package current. */
@RunWith(RobolectricTestRunner.class)
public class MiniProgramPackageTest extends ServerTest {

    @Test
    public void mineTabDownloadsAndReleasesANewerPackageOnce() throws Exception {
        ByteArrayOutputStream wgt = new ByteArrayOutputStream();
        // The package is a zip whose manifest.json declares id __UNI__XXXXXXX and version 1.0.3,
        // matching the release published below.
        try (ZipOutputStream zip = new ZipOutputStream(wgt)) {
            zip.putNextEntry(new ZipEntry("manifest.json"));
            zip.write("{\"id\":\"__UNI__XXXXXXX\",\"version\":{\"name\":\"1.0.3\",\"code\":\"103\"}}".getBytes(StandardCharsets.UTF_8));
        }
        TestServer.server.miniProgram("1.0.3", "__UNI__XXXXXXX.wgt", wgt.toByteArray());
        TaskTracker.getInstance().setTaskState(1);
        ActivityController<MainTabFragementActivity> host = Robolectric.buildActivity(MainTabFragementActivity.class).setup();
        ((LinearLayout) host.get().findViewById(R.id.llyt_bottom)).getChildAt(3).performClick();
        // Waits until the SDK reports 1.0.3 as the installed version for this id, which means the
        // download and release have both finished.
        TestServer.await(() -> "1.0.3".equals(DCUniMPSDK.getInstance().getAppVersionInfo("__UNI__XXXXXXX").optString("name")));
        // Records how many times the package has been fetched so far, to compare after the second
        // check.
        int fetches = TestServer.server.miniProgramFetches();

        // The next check runs on the main thread, so it has ended once the looper is idle.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Pausing and resuming the host triggers the package check a second time.
        host.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        RxJavaPlugins.reset();
        // The fetch count is unchanged, so a package already at the published version is not
        // downloaded again.
        assertEquals(fetches, TestServer.server.miniProgramFetches());
        // Stops the BluetoothService singleton so it does not carry over into later tests.
        BluetoothService.getInstance().stop();
    }
}
