/*
 * Checks screens that need no server answers. WebUrlActivity must load the url extra and send the
 * stored "authtoken" preference as an AUTHTOKEN request header. TestActivity must refuse to commit
 * or close until an answer is chosen. The class does not extend ServerTest, so it calls
 * TestServer.initPrefs itself before writing a preference.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.login.activity.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.util.PrefHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StaticScreensTest {
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void webPageCarriesTheAuthToken() {
        TestServer.initPrefs();
        PrefHelper.putString("authtoken", "tok123");
        WebUrlActivity activity = Robolectric.buildActivity(WebUrlActivity.class, new Intent()
                .putExtra("url", "https://www.vendor.example:9443/app/article?id=help").putExtra("title", "使用帮助")).setup().get();
        WebView web = activity.findViewById(R.id.webshow);
        assertEquals("https://www.vendor.example:9443/app/article?id=help", shadowOf(web).getLastLoadedUrl());
        // The header name is upper case while the preference key is lower case; both spellings
        // must be kept.
        assertEquals("tok123", shadowOf(web).getLastAdditionalHttpHeaders().get("AUTHTOKEN"));
    }

    @Test
    public void quizMustBeAnsweredBeforeLeaving() throws Exception {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        // Committing with nothing chosen shows a toast, and back is ignored while the quiz is
        // unanswered.
        TestServer.click(activity, R.id.commit);
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // Once cb2 is chosen and committed, the line_learned view appears and back is allowed to
        // finish the screen.
        TestServer.click(activity, R.id.cb2);
        TestServer.click(activity, R.id.commit);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.line_learned).getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
