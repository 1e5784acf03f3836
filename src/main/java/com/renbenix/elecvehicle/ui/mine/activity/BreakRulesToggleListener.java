/*
 * Switches the violation list between a single-month view and an open-ended, paged view each time
 * the bound view is clicked. It flips the activity's queryByRange flag and reloads with the
 * activity's startTime and endTime.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import app.util.TimeUtils;

import com.renbenix.elecvehicle.R;
import com.yx.framework.views.ClickListener;

class BreakRulesToggleListener extends ClickListener {
  final BreakRulesInquiryActivity activity;

  BreakRulesToggleListener(BreakRulesInquiryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onViewClick(View view) {
    // Leaving range mode turns pull-to-refresh and load-more off. The title then shows the first
    // seven characters of the current time string and becomes a tappable selector handled by
    // ShowAllClickListener.
    if (this.activity.queryByRange) {
      this.activity.lineTitle.setClickable(true);
      this.activity.mTitleDownArrow.setVisibility(View.VISIBLE);
      this.activity.queryByRange = false;
      this.activity.mRefreshLayout.setEnableRefresh(false);
      this.activity.mRefreshLayout.setEnableLoadMore(false);
      this.activity.mTitle.setText(TimeUtils.getCurrentTime().substring(0, 7));
      this.activity.selectedTime = TimeUtils.formatMonth(this.activity.selectedMonth);
      this.activity.mButtonRight.setBackgroundResource(R.drawable.icon_list_page);
      this.activity.lineTitle.setOnClickListener(new ShowAllClickListener(this));
      this.activity.loadBreakRules(activity.startTime, activity.endTime);
    } else {
      this.activity.lineTitle.setClickable(false);
      this.activity.mTitleDownArrow.setVisibility(View.GONE);
      this.activity.mRefreshLayout.setEnableRefresh(true);
      this.activity.mRefreshLayout.setEnableLoadMore(true);
      this.activity.isRefreshing = false;
      this.activity.pageIndex = 0;
      this.activity.endTime = TimeUtils.getCurrentTime();
      this.activity.queryByRange = true;
      this.activity.mTitle.setText("违章查询");
      this.activity.mButtonRight.setBackgroundResource(R.drawable.icon_date_month);
      this.activity.mTitle.setClickable(false);
      this.activity.mButtonRight.setText("");
      this.activity.mListView.setSelection(0);
      this.activity.loadBreakRules(activity.startTime, activity.endTime);
    }
  }
}
