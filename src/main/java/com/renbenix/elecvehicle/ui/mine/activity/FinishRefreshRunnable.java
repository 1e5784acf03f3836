/*
 * Runnable that, when run, ends both the load-more and the pull-to-refresh states of
 * BreakRulesInquiryActivity's refresh layout.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

class FinishRefreshRunnable implements Runnable {
  final BreakRulesInquiryActivity activity;

  FinishRefreshRunnable(BreakRulesInquiryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.mRefreshLayout.finishLoadMore();
    activity.mRefreshLayout.finishRefresh();
  }
}
