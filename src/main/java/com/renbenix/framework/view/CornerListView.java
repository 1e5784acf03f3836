/*
 * List view that picks its row-selector drawable on each touch-down from the touched row's
 * position. This lets the pressed highlight match a top, bottom, single or middle row shape.
 * initStyle runs from every constructor and turns off the cache colour hint, fading edges and the
 * vertical scrollbar. The selector is swapped in onInterceptTouchEvent, before the list handles
 * the press, and the event is then passed on to the superclass unchanged.
 */
package com.renbenix.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.ListView;

import com.renbenix.elecvehicle.R;

public class CornerListView extends ListView {

	public CornerListView(Context context) {
		super(context);
		initStyle();
	}

	public CornerListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initStyle();
	}

	public CornerListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initStyle();
	}

	private void initStyle() {
		setCacheColorHint(0);
		setFadingEdgeLength(0);
		setVerticalFadingEdgeEnabled(false);
		setVerticalScrollBarEnabled(false);
	}

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            final int x = (int) ev.getX();
            final int y = (int) ev.getY();
            final int itemnum = pointToPosition(x, y);

            // Index of the last row; e.g. with 5 rows it is 4, so row 0 gets top, row 4 bottom and
            // rows 1–3 the middle selector.
            final int total = getAdapter().getCount() - 1;
            // A touch outside every row keeps whatever selector was set before.
            if (itemnum != AdapterView.INVALID_POSITION) {
                if (itemnum == 0) {

                    // With a single row, total is 0, so row 0 is both first and last and gets the
                    // "both" selector.
                    if (itemnum == total) {
                        setSelector(R.drawable.selector_list_item_bg_both);
                    } else {
                        setSelector(R.drawable.selector_list_item_bg_top);
                    }

                } else if (itemnum == total) {
                    setSelector(R.drawable.selector_list_item_bg_bottom);
                } else {
                    setSelector(R.drawable.selector_list_item_bg);
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

}
