package com.renbenix.elecvehicle.ui.mine.activity;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.b_2;

/**
 * Requests the next page of break-rule records within the activity's current time range.
 */
class BreakRulesLoadMoreListener implements b_2 {
    final BreakRulesInquiryActivity activity;

    BreakRulesLoadMoreListener(BreakRulesInquiryActivity activity) {
        this.activity = activity;
    }

    /**
     * 加载更多操作
     */
    @Override
    public void a(@NonNull j refreshLayout) {
        // Marks the results as paging results, not a refresh.
        activity.isRefreshing = false;
        if (activity.noMoreData) {
            // pageIndex is increased before the request, so the load asks for the following page.
            activity.pageIndex++;
            activity.loadBreakRules(activity.startTime, activity.endTime);
        } else {
            activity.mRefreshLayout.a(true);
            activity.mRefreshLayout.f();
        }
    }
}
