/*
 * Queries rule-break records for the view, one page at a time through PageBreakRulesCallback or
 * for a date range through MonthBreakRulesCallback.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.ui.mine.view.BreakRulesView;
import com.zenvotec.commonvehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

public class BreakRulesPresenter extends BasePresenter {
    BreakRulesView view;

    public BreakRulesPresenter(BreakRulesView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
        System.gc();
    }

    @Override
    public void stop() {
        YXProtocolAPI.stopGetPageBreakRules();
        YXProtocolAPI.stopGetMonthBreakRules();
    }

    /**
     * isLoading only decides whether a dialog opens; the page callback dismisses the dialog on
     * every reply anyway. firstPage travels to the callback, which skips setHasMore on the first
     * page.
     */
    public void getPageBreakRules(String start, String end, String lpn, int page, int size, boolean isLoading, boolean firstPage) {
        if (isLoading) {
            view.showLoadingDialog("正在查询...");
        }
        YXProtocolAPI.getPageBreakRules(start, end, lpn, page, size,
                new PageBreakRulesCallback(this, firstPage));
    }

    public void getMonthBreakRules(String start, String end) {
        YXProtocolAPI.getMonthBreakRules(start, end, new MonthBreakRulesCallback(this));
    }

}
