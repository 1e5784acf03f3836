/*
 * Replaces the parent's height limit with AT_MOST and a huge size, so the ListView measures every
 * row and reports their full height.
 */
package com.yx.framework.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView inside a ScrollView: it measures all its rows, so the outer view does the scrolling.
 */
public class ListView4ScrollView extends ListView {
    public ListView4ScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifted right by 2 because a measure spec keeps its mode in the top two bits, leaving 30
        // bits for the size.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
