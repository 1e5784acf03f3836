/*
 * Checks two drive-score screens after a fresh login. The report screen keeps its content view
 * hidden until the server answers, then shows a trip count of zero for the new number. The badge
 * screen reads the "driveScore" preference. Once its six-level list has loaded, it shows which
 * level the score reaches and the neighbouring level.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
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

import app.util.PrefHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScoreScreensTest extends ServerTest {

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheDriveScoreReport() {
        MineSession.login("13800000401");
        DriveScoreReportActivity activity = Robolectric.buildActivity(DriveScoreReportActivity.class).setup().get();
        View content = activity.findViewById(R.id.layout_content);
        // Visibility of the content view marks the moment the report has been applied, so the
        // count is only read after it.
        TestServer.await(() -> content.getVisibility() == View.VISIBLE);
        assertEquals("0次", ((TextView) activity.findViewById(R.id.tv_count)).getText().toString());
    }

    @Test
    public void placesTheScoreBetweenTheBadgeLevels() {
        MineSession.login("13800000402");
        // The badge screen reads the score from this preference, so it is set before the activity
        // is built.
        PrefHelper.putInt("driveScore", 30);
        BadgeLevelActivity activity = Robolectric.buildActivity(BadgeLevelActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        // The level labels depend on the level list, so they are only read once all six rows are
        // in the adapter.
        TestServer.await(() -> list.getAdapter().getCount() == 6);
        assertEquals("黄金骑士", ((TextView) activity.findViewById(R.id.tv_level)).getText().toString());
        assertEquals("白银骑士", ((TextView) activity.findViewById(R.id.tv_level_top)).getText().toString());
    }
}
