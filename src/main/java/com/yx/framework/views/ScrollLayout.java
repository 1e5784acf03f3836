/*
 * ViewFlipper that reports each change of the shown page to one optional listener, including
 * showNext, showPrevious and auto-flipping, since ViewAnimator routes those through
 * setDisplayedChild.
 */
package com.yx.framework.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * Shows one page at a time and tells the page listener which page is shown.
 */
public class ScrollLayout extends ViewFlipper {
    private OnPageListener pageListener;

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnPageListener {
        void onPageSelected(int position);
    }

    public void setPageListener(OnPageListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public void setDisplayedChild(int whichChild) {
        super.setDisplayedChild(whichChild);
        // Reports getDisplayedChild rather than whichChild because ViewAnimator wraps the index:
        // with three pages, 3 shows page 0 and -1 shows page 2.
        if (pageListener != null) {
            pageListener.onPageSelected(getDisplayedChild());
        }
    }
}
