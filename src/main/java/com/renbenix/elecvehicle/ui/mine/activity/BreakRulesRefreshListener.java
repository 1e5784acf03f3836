package com.renbenix.elecvehicle.ui.mine.activity;

import androidx.annotation.NonNull;

import app.util.TimeUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zenvotec.commonvehicle.responsebean.BreakRuleForm;

/**
 * Fetches break-rule records newer than the first held row, up to now.
 */
class BreakRulesRefreshListener implements OnRefreshListener {
    final BreakRulesInquiryActivity activity;

    BreakRulesRefreshListener(BreakRulesInquiryActivity activity) {
        this.activity = activity;
    }

    /**
     * 刷新操作
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (activity.breakRules.size() > 0) {
            // Set before loading so the activity treats the results as refresh results.
            activity.isRefreshing = true;
            // The first row is cast to BreakRuleForm. The start is 1000L past its time, so the
            // range begins after that row.
            String queryBegin = TimeUtils.shiftTime(TimeUtils.parseTime(((BreakRuleForm) activity.breakRules.get(0)).getTime()), 1000L);
            String queryEnd = TimeUtils.getCurrentTime();
            activity.loadBreakRules(queryBegin, queryEnd);
        } else {
            // With no rows held there is nothing to start from: an empty start string asks for a
            // first page, which is shown in its own order.
            activity.isRefreshing = false;
            String queryEnd = TimeUtils.getCurrentTime();
            activity.loadBreakRules("", queryEnd);
        }
    }
}
