/*
 * Runnable that ends both the load-more and the refresh animation on mRefreshLayout of the given
 * FaultInquiryActivity.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

class FaultInquiryRefreshTask implements Runnable {
    final FaultInquiryActivity activity;

    FaultInquiryRefreshTask(FaultInquiryActivity faultInquiryActivity) {
        activity = faultInquiryActivity;
    }

    @Override
    public void run() {
        activity.mRefreshLayout.finishLoadMore();
        activity.mRefreshLayout.finishRefresh();
    }
}
