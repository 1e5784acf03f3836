/*
 * Exercises the about-us version check and the forced-update dialog against the fake server that
 * ServerTest and TestServer provide. Each version test seeds preferences, publishes a release on
 * TestServer.server, builds AboutUsActivity, clicks the update row and waits for the answer to
 * appear, because the check completes asynchronously. The forced-update test skips the check: it
 * builds UpdateVersionActivity directly with a VersionBean extra and binds the real
 * DownloadService into the shadow application. tearDown drains the main looper so work posted
 * during one test cannot run during the next.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.bean.VersionBean;
import com.renbenix.elecvehicle.ui.main.activity.UpdateVersionActivity;
import com.renbenix.elecvehicle.ui.main.presenter.DownloadService;
import com.renbenix.elecvehicle.ui.login.activity.ServerTest;
import com.renbenix.elecvehicle.ui.login.activity.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = org.litepal.LitePalApplication.class)
public class AboutUsActivityTest extends ServerTest {

    @After
    public void tearDown() {
        // Runs whatever callbacks are still queued on the main looper before Robolectric resets
        // the environment.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void offersANewerVersion() throws Exception {
        TestServer.initPrefs();
        // The published release is newer than the installed version that the next assertion reads,
        // so the check has to report an update.
        TestServer.server.release("9.9.9", "更新内容", "https://www.vendor.example:9443/app/elec-9.9.9.apk", 1024, "abc");
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("V1.0.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        TestServer.click(activity, R.id.rlyt_update);
        TextView newVersion = activity.findViewById(R.id.tv_new_version);
        // The new-version label only becomes visible once the server has answered, so the test
        // polls rather than asserting straight after the click.
        TestServer.await(() -> newVersion.getVisibility() == View.VISIBLE);
        assertEquals("发现新版本 V9.9.9", newVersion.getText().toString());
    }

    @Test
    public void saysTheVersionIsCurrent() throws Exception {
        TestServer.initPrefs();
        // The published release equals the installed version, so the check must end with the
        // up-to-date toast instead of the new-version label.
        TestServer.server.release("1.0.0", "", "https://www.vendor.example:9443/app/elec-1.0.0.apk", 1024, "abc");
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        TestServer.click(activity, R.id.rlyt_update);
        TestServer.await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aForcedUpdateDownloadsOnConfirm() {
        VersionBean bean = new VersionBean();
        bean.setForced("1");
        bean.setVersionName("9.9.9");
        bean.setContent("更新内容");
        Application app = RuntimeEnvironment.getApplication();
        DownloadService service = Robolectric.setupService(DownloadService.class);
        // Registers this service instance's binder for DownloadService, so a bindService call from
        // the activity connects to it in-process.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), service.onBind(null));
        UpdateVersionActivity update = Robolectric.buildActivity(UpdateVersionActivity.class,
                new Intent(app, UpdateVersionActivity.class).putExtra("update_version_key", bean)).setup().get();
        // The activity shows its dialog during setup; this clicks that dialog's confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_dialog_confirm).performClick();
        // Runs the work the click posted, so the finishing state and the started service can be
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(update.isFinishing());
        // Confirming must both finish the update screen and start DownloadService.
        assertEquals(DownloadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
