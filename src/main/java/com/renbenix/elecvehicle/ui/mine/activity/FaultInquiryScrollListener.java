/*
 * Keeps the activity's right title button clickable only while the fault list is at rest,
 * disabling it during finger scrolling and flinging.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.widget.AbsListView;

class FaultInquiryScrollListener implements AbsListView.OnScrollListener {
  final FaultInquiryActivity activity;

  FaultInquiryScrollListener(FaultInquiryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    // Any other scroll state leaves clickability as it was. Per-frame onScroll updates are
    // ignored.
    switch (scrollState) {
      case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
        activity.mButtonRight.setClickable(true);
        break;
      case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
        activity.mButtonRight.setClickable(false);
        break;
      case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
        activity.mButtonRight.setClickable(false);
        break;
    }
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
      int totalItemCount) {

  }
}
