/*
 * Keeps the activity's right title button clickable only while the list is idle, and disables it
 * during touch scrolling and flinging.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.widget.AbsListView;

class BreakRulesScrollListener implements AbsListView.OnScrollListener {
    final BreakRulesInquiryActivity activity;
    BreakRulesScrollListener(BreakRulesInquiryActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Cases 0, 1 and 2 are AbsListView's SCROLL_STATE_IDLE, SCROLL_STATE_TOUCH_SCROLL and
        // SCROLL_STATE_FLING. Any other value leaves the button unchanged.
        switch (scrollState) {
            case 0:
                activity.mButtonRight.setClickable(true);
                return;
            case 1:
                activity.mButtonRight.setClickable(false);
                return;
            case 2:
                activity.mButtonRight.setClickable(false);
                return;
            default:
                return;
        }
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public void onScroll(AbsListView listview, int firstVisiableItem, int visibleItemCount, int totalItemCount) {
    }
}
