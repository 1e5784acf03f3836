/*
 * ViewPager whose swiping can be switched off: while scrollable is false it neither intercepts nor
 * consumes touch events, so drags do not move pages.
 */
package com.yx.framework.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

	/**
	 * Defaults to true, so the pager behaves like a plain ViewPager until setScrollable(false) is
	 * called.
	 */
	private boolean scrollable = true;

	public NoScrollViewPager(Context context) {
		super(context);
	}

	public NoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean isScrollable() {
		return scrollable;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (this.scrollable) {
			return super.onInterceptTouchEvent(event);
		}
		// Returning false lets the touch go on to child views.
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (this.scrollable) {
			return super.onTouchEvent(event);
		}
		return false;
	}

	public void setScrollable(boolean scrollable) {
		this.scrollable = scrollable;
	}
}
