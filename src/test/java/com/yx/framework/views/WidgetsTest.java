/*
 * Feeds synthetic touch events and layout passes to three custom widgets: SwitchView, ZSwipeItem
 * with BaseSwipeAdapter, and RxSeekBar. The tests then check the resulting state and listener
 * calls. touch() builds one MotionEvent at y 10 and dispatches it straight to the view. layout()
 * measures and places a view at an exact size, which the swipe row and seek bar need before their
 * pixel thresholds mean anything. Callbacks are collected in the order they fire.
 */
package com.yx.framework.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yx.framework.views.zlistview.BaseSwipeAdapter;
import com.yx.framework.views.zlistview.ZSwipeItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private Activity activity;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, int action, float x) {
        // Down time and event time are both the current uptime, and every event is a fresh
        // single-pointer obtain with meta state 0.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 10, 0));
    }

    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    @Test
    public void tappingAClosedSwitchReportsOpen() {
        SwitchView view = new SwitchView(activity);
        view.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void onOpen(SwitchView v) {
                calls.add("open");
            }

            @Override
            public void onClose(SwitchView v) {
                calls.add("close");
            }
        });
        // A down and an up at the same x with no move between them is a tap. A tap on a switch
        // that starts closed reports open once.
        touch(view, MotionEvent.ACTION_DOWN, 5);
        touch(view, MotionEvent.ACTION_UP, 5);
        assertEquals(Arrays.asList("open"), calls);
    }

    /**
     * The first child, 100 wide, is the hidden action area and the second, 400 wide, is the
     * surface that slides. The row is laid out at 400 by 80.
     */
    private ZSwipeItem swipeRow() {
        ZSwipeItem row = new ZSwipeItem(activity, null);
        row.addView(new View(activity), new FrameLayout.LayoutParams(100, 80));
        row.addView(new View(activity), new FrameLayout.LayoutParams(400, 80));
        layout(row, 400, 80);
        return row;
    }

    @Test
    public void swipeRowOpensPastHalfItsActionsAndClosesOnReuse() {
        ZSwipeItem row = swipeRow();
        // A 40-pixel drag to the left is less than half the 100-pixel action area, so the row
        // returns to closed.
        touch(row, MotionEvent.ACTION_DOWN, 300);
        touch(row, MotionEvent.ACTION_MOVE, 260);
        touch(row, MotionEvent.ACTION_UP, 260);
        assertFalse(row.isOpen());

        // An 80-pixel drag passes the half mark. The row opens fully and the surface sits at -100,
        // the whole action width.
        touch(row, MotionEvent.ACTION_DOWN, 300);
        touch(row, MotionEvent.ACTION_MOVE, 220);
        touch(row, MotionEvent.ACTION_UP, 220);
        assertTrue(row.isOpen());
        assertEquals(-100, row.getChildAt(1).getTranslationX(), 0);

        // The adapter reports layout id 7 for every position, and the row's id is set to 7 so the
        // adapter can find it inside the recycled view.
        BaseSwipeAdapter adapter = new BaseSwipeAdapter() {
            @Override
            public View createView(int position, ViewGroup parent) {
                return swipeRow();
            }

            @Override
            public void bindView(int position, View view) {
                calls.add("bind" + position);
            }

            @Override
            public int getSwipeLayoutId(int position) {
                return 7;
            }

            @Override
            public int getCount() {
                return 2;
            }
        };
        row.setId(7);
        FrameLayout reused = new FrameLayout(activity);
        reused.addView(row);
        // Given a convertView, getView returns it as is, closes the open row inside it and binds
        // position 1. createView is never called, so no second row is built.
        assertEquals(reused, adapter.getView(1, reused, null));
        assertFalse(row.isOpen());
        assertEquals(Arrays.asList("bind1"), calls);
    }

    @Test
    public void seekBarReportsDraggedAndSetValues() {
        RxSeekBar bar = new RxSeekBar(activity, null);
        layout(bar, 400, 80);
        List<Object> values = new ArrayList<>();
        bar.setOnRangeChangedListener((seekBar, value, second, fromUser) -> values.add(value + (fromUser ? " user" : "")));
        // On a 400-wide bar the touch at 200 reads 1000. The drag to 500, past the right edge,
        // stops at 2000, and the up event reports 2000 once more, all marked as from the user.
        touch(bar, MotionEvent.ACTION_DOWN, 200);
        touch(bar, MotionEvent.ACTION_MOVE, 500);
        touch(bar, MotionEvent.ACTION_UP, 500);
        // setValue reports through the same listener with fromUser false.
        bar.setValue(300);
        assertEquals(Arrays.asList("1000.0 user", "2000.0 user", "2000.0 user", "300.0"), values);
        // Once disabled the bar ignores touches, so no fifth value is added.
        bar.setEnabled(false);
        touch(bar, MotionEvent.ACTION_DOWN, 200);
        assertEquals(4, values.size());
    }
}
