/*
 * Checks the loading dialog, its timeout and the network error toasts that BaseMVPActivity gives
 * every screen. A minimal subclass with no presenter is built through Robolectric. Each loading
 * call hands over an RxJava Disposable, which the activity disposes when the dialog is cancelled
 * or times out. Main-looper time is advanced by hand, so the one-minute timeout runs without real
 * waiting.
 */
package com.yx.framework.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.renbenix.elecvehicle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

@RunWith(RobolectricTestRunner.class)
public class BaseMVPActivityTest {
    /**
     * bindPresenter returns null, so the tests run the base class's dialog and toast code with no
     * presenter behind it.
     */
    public static class Screen extends BaseMVPActivity {
        @Override
        protected BasePresenter bindPresenter() {
            return null;
        }
    }

    private Screen screen;

    @Before
    public void setUp() {
        screen = Robolectric.buildActivity(Screen.class).setup().get();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cancellingTheReusedLoadingDialogDisposesTheLatestRequest() {
        Disposable first = Disposables.empty();
        Disposable second = Disposables.empty();
        // The same dialog is shown twice. The second show replaces the stored request, so a cancel
        // reaches only the second Disposable.
        screen.showLoadingDialog(first, "loading");
        screen.dismissLoadingDialog();
        screen.showLoadingDialog(second, "loading");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.isDisposed());
        assertTrue(second.isDisposed());
    }

    @Test
    public void loadingTimesOutAfterOneMinuteWithResult410() {
        Disposable request = Disposables.empty();
        screen.showLoadingDialog(request, "loading");
        // At 59 seconds the request is still live. After 2 more, 61 in all, the one-minute timeout
        // has fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertFalse(request.isDisposed());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(request.isDisposed());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The timeout toast is the generic failure text with the code 410 appended.
        assertEquals(screen.getString(R.string.result_fail) + "(410)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void netErrorsAreToastedByMessage() {
        // Each row pairs an error message with the string resource the toast must show. An empty
        // message and one the activity does not match both end in result_fail.
        Object[][] cases = {{"HTTP 504", R.string.result_errserver}, {"Unable to resolve Hostname", R.string.result_errserver},
                {"Canceled", R.string.result_cancel}, {"EnterpriseNotValidity", R.string.result_EnterpriseNotValidity},
                {"", R.string.result_fail}, {"NetworkNotValidity", R.string.result_fail}};
        for (Object[] c : cases) {
            screen.showNetError((String) c[0]);
            // The message is passed as the assertion text, so a failure names the case that broke.
            assertEquals((String) c[0], screen.getString((Integer) c[1]), ShadowToast.getTextOfLatestToast());
        }
    }
}
