/*
 * Load-more handler for the break rules list. It clears the activity's refreshing flag, then
 * requests the next page for the current start and end times. If the last response reported no
 * more rows, it marks the list finished and stops the footer instead.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

class BreakRulesLoadMoreListener implements OnLoadMoreListener {
    final BreakRulesInquiryActivity activity;

    BreakRulesLoadMoreListener(BreakRulesInquiryActivity activity) {
        this.activity = activity;
    }

    /**
     * 加载更多操作
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        activity.isRefreshing = false;
        if (activity.hasMore) {
            activity.pageIndex++;
            activity.loadBreakRules(activity.startTime, activity.endTime);
        } else {
            activity.mRefreshLayout.setNoMoreData(true);
            activity.mRefreshLayout.finishLoadMore();
        }
    }
}
