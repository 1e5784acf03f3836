/*
 * Row that slides its top child sideways. onInterceptTouchEvent records where a press starts and
 * claims the gesture once it moves past the touch slop; onTouchEvent then moves the surface with
 * the finger, clamped between closed and fully open, and on release snaps it open or shut. With
 * fewer than two children nothing moves and touches pass on.
 */
package com.yx.framework.views.zlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Swipe row: the first child holds the actions, the last child is the surface laid over them.
 * Dragging the surface left opens the row to show the actions; dragging it back or close() shuts it.
 */
public class ZSwipeItem extends FrameLayout {
    /**
     * Sideways distance a finger must travel before a press counts as a drag.
     */
    private final int touchSlop;
    /**
     * downX and startTranslation are set on ACTION_DOWN; every later position is measured from
     * them.
     */
    private float downX;
    private float startTranslation;
    /**
     * True once the current gesture has passed the slop; reset on each ACTION_DOWN.
     */
    private boolean dragging;

    public ZSwipeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View surface() {
        return getChildAt(getChildCount() - 1);
    }

    private int actionsWidth() {
        // The actions child's width is how far the row opens.
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    public boolean isOpen() {
        // Any leftward offset counts as open, including a part-way drag.
        return getChildCount() > 1 && surface().getTranslationX() < 0;
    }

    public void open() {
        if (getChildCount() > 1) {
            surface().setTranslationX(-actionsWidth());
        }
    }

    public void close() {
        if (getChildCount() > 1) {
            surface().setTranslationX(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (getChildCount() < 2) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            startTranslation = surface().getTranslationX();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop) {
            dragging = true;
            // Keeps the list from taking the gesture as a scroll while the row is dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getChildCount() < 2) {
            return super.onTouchEvent(event);
        }
        // Example: actions 200 px wide, row closed, finger from x 300 to 150 gives -150, kept
        // within -200 to 0; on release -150 is past -100, so the row opens.
        float translation = Math.max(-actionsWidth(), Math.min(0, startTranslation + event.getX() - downX));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the press; records the start point, and returning
                // true sends the later events here.
                onInterceptTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                surface().setTranslationX(translation);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past half the actions' width the row stays open, else it shuts.
                if (translation < -actionsWidth() / 2f) {
                    open();
                } else {
                    close();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
