package com.renbenix.elecvehicle.ui.mine.activity;

import androidx.annotation.NonNull;

import app.util.TimeUtils;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.d;
import com.zenvotec.commonvehicle.responsebean.BreakRuleForm;

/**
 * Fetches break-rule records newer than the first held row, up to now.
 */
class BreakRulesRefreshListener implements d {
    final BreakRulesInquiryActivity activity;

    BreakRulesRefreshListener(BreakRulesInquiryActivity activity) {
        this.activity = activity;
    }

    /**
     * 刷新操作
     */
    @Override
    public void b(@NonNull j refreshLayout) {
        if (activity.breakRules.size() > 0) {
            // Set before loading so the activity treats the results as refresh results.
            activity.isRefreshing = true;
            // The first row is cast to BreakRuleForm. The start is 1000L past its time, so the
            // range begins after that row.
            String queryBegin = TimeUtils.shiftTime(TimeUtils.parseTime(((BreakRuleForm) activity.breakRules.get(0)).getTime()), 1000L);
            String queryEnd = TimeUtils.getCurrentTime();
            activity.loadBreakRules(queryBegin, queryEnd);
        } else {
            activity.isRefreshing = true;
            String queryEnd = TimeUtils.getCurrentTime();
            // With no rows held there is nothing to start from, so an empty start string is
            // passed.
            activity.loadBreakRules("", queryEnd);
        }
    }
}
