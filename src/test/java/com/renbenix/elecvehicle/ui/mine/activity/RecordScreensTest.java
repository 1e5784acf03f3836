/*
 * Covers two record screens. FaultDetailActivity is given a fault id made on the test server and
 * fills its text views when the server's answer arrives. BigImageActivity deletes a feedback photo
 * only after its confirm dialog. It then ends with RESULT_OK and hands the photo slot number back
 * unchanged.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.login.activity.ServerTest;
import com.renbenix.elecvehicle.ui.login.activity.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RecordScreensTest extends ServerTest {

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsAFaultOfTheVehicle() {
        long uid = MineSession.login("13800000501");
        MineSession.addVehicle(uid, "860000000000051");
        // Before the fault is created, the vehicle is bound to the user and gets one position
        // report. fault returns the id that the screen reads from the FAULT_INQUIRY_ID extra.
        TestServer.server.report("860000000000051", "2026-12-01 08:00:00", 30.5, 114.3, 0f, 0f, 80, 25);
        String id = TestServer.server.fault("860000000000051", "2026-12-01 08:00:00", "电机故障", "电机过热", "停车冷却");
        Intent intent = new Intent().putExtra("FAULT_INQUIRY_ID", id);
        FaultDetailActivity activity = Robolectric.buildActivity(FaultDetailActivity.class, intent).setup().get();
        TextView desc = activity.findViewById(R.id.fault_desc);
        // The description arrives after setup, so the test waits for the full labelled text.
        // fault_type is then compared as the bare type with no label.
        TestServer.await(() -> desc.getText().toString().equals("故障描述：电机过热"));
        assertEquals("电机故障", ((TextView) activity.findViewById(R.id.fault_type)).getText().toString());
    }

    @Test
    public void deletesAFeedbackPhoto() throws Exception {
        // A real temporary file lets the test check on disk that the confirmed delete removed it.
        File photo = File.createTempFile("feedback", ".jpg");
        Intent intent = new Intent().putExtra("imagePath", photo.getPath()).putExtra("photoNum", 2);
        BigImageActivity activity = Robolectric.buildActivity(BigImageActivity.class, intent).setup().get();
        TestServer.click(activity, R.id.button_right);
        // The right button only opens the dialog; the confirm button inside it deletes the file
        // and sets the result.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_dialog_confirm).performClick();
        assertFalse(photo.exists());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("photoNum", 0));
    }
}
