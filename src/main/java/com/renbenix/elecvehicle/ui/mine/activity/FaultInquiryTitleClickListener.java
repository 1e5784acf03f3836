/*
 * Toggles on firstQuery. When it is true the list is in paged mode and a click moves it to month
 * mode; when it is false the paging state is reset. Both branches end with the same requestFaults
 * call, which uses the keyword and today fields as they stand after the branch.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import app.util.TimeUtils;

import com.renbenix.elecvehicle.R;
import com.yx.framework.views.ClickListener;

/**
 * Switches the fault list between paged mode and month mode; in month mode the title opens the
 * month picker (CarSelectClickListener).
 */
class FaultInquiryTitleClickListener extends ClickListener {
  final FaultInquiryActivity activity;

  FaultInquiryTitleClickListener(FaultInquiryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onViewClick(View view) {
    if (this.activity.firstQuery) {
      this.activity.lineTitle.setClickable(true);
      this.activity.mTitleDownArrow.setVisibility(View.VISIBLE);
      this.activity.firstQuery = false;
      // Refresh and load-more are turned off in month mode and turned back on when leaving it.
      this.activity.mRefreshLayout.setEnableRefresh(false);
      this.activity.mRefreshLayout.setEnableLoadMore(false);
      this.activity.mTitle.setText(this.activity.month);
      this.activity.mButtonRight.setBackgroundResource(R.drawable.icon_list_page);
      // A new CarSelectClickListener is attached each time the screen enters month mode.
      this.activity.lineTitle.setOnClickListener(new CarSelectClickListener(this));
    } else {
      this.activity.lineTitle.setClickable(false);
      this.activity.mTitleDownArrow.setVisibility(View.GONE);
      this.activity.mRefreshLayout.setEnableRefresh(true);
      this.activity.mRefreshLayout.setEnableLoadMore(true);
      this.activity.firstQuery = true;
      // Back in paged mode, paging restarts at page 0 with an empty keyword and today set to now.
      this.activity.pageIndex = 0;
      this.activity.keyword = "";
      this.activity.today = TimeUtils.nowDateTime();
      this.activity.mTitle.setText("故障查询");
      this.activity.mButtonRight.setBackgroundResource(R.drawable.icon_date_month);
    }
    this.activity.requestFaults(this.activity.keyword, this.activity.today);
  }
}
