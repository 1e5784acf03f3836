/*
 * Stacks children on top of one another at the top-left of the padded area, each shifted only by
 * its own left and top margins. onMeasure sizes the group to the largest child plus its margins
 * and the padding. onLayout then places each child at the size measured in that pass. The
 * generateLayoutParams overrides give every child MarginLayoutParams, which both passes cast to.
 */
package com.yx.framework.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/***********
 * 简单的层叠布局
 */
public class SimpleLayout extends ViewGroup {

	public SimpleLayout(Context context) {
		super(context);
	}

	public SimpleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SimpleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new MarginLayoutParams(getContext(), attrs);
	}

	@Override
	protected LayoutParams generateLayoutParams(LayoutParams params) {
		return new MarginLayoutParams(params);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {

		final int count = getChildCount();

		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			// This cast holds because the generateLayoutParams overrides only ever produce
			// MarginLayoutParams.
			final MarginLayoutParams layoutParam = (MarginLayoutParams) child.getLayoutParams();

			// Right and bottom margins play no part in placement: with left padding 8, leftMargin
			// 4 and a measured width of 100, the child spans 12 to 112.
			child.layout(
					getPaddingLeft() + layoutParam.leftMargin,
					getPaddingTop() + layoutParam.topMargin,
					getPaddingLeft() + layoutParam.leftMargin + child.getMeasuredWidth(),
					getPaddingTop() + layoutParam.topMargin + child.getMeasuredHeight());
		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int maxWidth = 0;
		int maxHeight = 0;
		int childState = 0;
		
		for(int i = 0; i < getChildCount(); i++) {
			final View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				// Passing zero as the used width and height lets each child measure against the
				// whole spec, since siblings overlap instead of sharing space.
				measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
				MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

				// 取所有子View中的最大宽高
				maxWidth = Math.max(maxWidth,
						child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
				maxHeight = Math.max(maxHeight,
						child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
				childState = combineMeasuredStates(childState, child.getMeasuredState());
			}
		}

		maxWidth =  maxWidth + getPaddingLeft() + getPaddingRight();
		maxHeight =  maxHeight + getPaddingTop() + getPaddingBottom();
		// Check against our minimum height and width
		maxWidth = Math.max(maxWidth, getSuggestedMinimumWidth());
		maxHeight = Math.max(maxHeight, getSuggestedMinimumHeight());
		// The child state is shifted into the height bits, so a too-small flag from any child is
		// reported for the height as well as the width.
		setMeasuredDimension(resolveSizeAndState(maxWidth, widthMeasureSpec, childState),
				resolveSizeAndState(maxHeight, heightMeasureSpec,
						childState << MEASURED_HEIGHT_STATE_SHIFT));

	}
}
