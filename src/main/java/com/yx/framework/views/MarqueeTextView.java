/*
 * Text view that keeps a marquee scrolling by always reporting itself as focused and by passing on
 * only window focus gains.
 */
package com.yx.framework.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewDebug;
import android.widget.TextView;

public class MarqueeTextView extends TextView {

	public MarqueeTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction,
            Rect previouslyFocusedRect)
    {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public void onWindowFocusChanged(boolean focused)
    {
        // Only focus gains reach TextView, so losing window focus does not stop the marquee.
        if (focused)
        {
            super.onWindowFocusChanged(focused);
        }
    }

    //始终视为已获取焦点，使跑马灯持续滚动
    @Override
    @ViewDebug.ExportedProperty(category = "focus")
    public boolean isFocused()
    {
        return true;
    }

}
