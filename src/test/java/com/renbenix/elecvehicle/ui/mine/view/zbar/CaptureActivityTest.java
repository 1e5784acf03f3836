/*
 * Checks CaptureActivity's camera across a pause and resume, and its answer to device codes the
 * server does not know. The camera is read by reflection from the activity's cameraManager, and
 * the preview's surface callbacks are fired by hand so that the preview starts. Both tests grant
 * the camera permission before the activity is built.
 */
package com.renbenix.elecvehicle.ui.mine.view.zbar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.login.activity.ServerTest;
import com.renbenix.elecvehicle.ui.login.activity.TestServer;
import com.yx.framework.views.MessageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The scan screen: its camera across a pause, and the device lookup of a scanned code. */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest extends ServerTest {

    /**
     * Reads the camera field of the activity's cameraManager. After a pause and resume it can hold
     * a different Camera, so it is read again each time.
     */
    private static Camera camera(CaptureActivity scan) {
        return ReflectionHelpers.getField(ReflectionHelpers.getField(scan, "cameraManager"), "camera");
    }

    @Test
    public void thePreviewIsReleasedOnPauseAndRunsAgainOnResume() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<CaptureActivity> scan = Robolectric.buildActivity(CaptureActivity.class).setup();
        SurfaceView preview = scan.get().findViewById(R.id.capture_preview);
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        // The first camera is kept so the test can check it is released on pause.
        Camera first = camera(scan.get());
        assertTrue(shadowOf(first).isPreviewing());

        scan.pause();
        assertTrue(shadowOf(first).isReleased());
        scan.resume();
        // After the resume a camera previews again with no new surface callback fired.
        assertTrue(shadowOf(camera(scan.get())).isPreviewing());
        // Taking the activity to destroy lets the camera go before the next test.
        scan.pause().stop().destroy();
    }

    @Test
    public void aSecondFailedLookupAsksAgainWhetherToScanOnOrQuit() {
        TestServer.signIn("13800000901", "secret");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CaptureActivity scan = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // codes of no known device, as scanned
        scan.requestDeviceInfo("869990000000001");
        // A failed lookup shows a MessageDialog. Confirming it goes on scanning, and a second
        // unknown code must show the dialog again.
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_dialog_confirm).performClick();
        scan.requestDeviceInfo("869990000000002");
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
    }
}
