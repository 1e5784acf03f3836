/*
 * Runs two fault queries for FaultInquiryView: a month calendar query handled by
 * MonthFaultCallback, and a paged list query handled by PageFaultCallback. Both callbacks reach
 * the view through this presenter's view field, and stop cancels both kinds of request at once.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.ui.mine.view.FaultInquiryView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

public class FaultInquiryPresenter extends com.yx.framework.common.BasePresenter {
    FaultInquiryView view;

    public FaultInquiryPresenter(FaultInquiryView faultInquiryView) {
        view = faultInquiryView;
    }

    @Override
    public void onDestroy() {
        view = null;
        System.gc();
    }

    @Override
    public void stop() {
        YXProtocolAPI.stopGetPageFault();
        YXProtocolAPI.stopGetMonthFault();
    }

    //查月历
    public void queryMonthFault(long vid, String month) {
        YXProtocolAPI.getMonthFault(vid, month, new MonthFaultCallback(this));
    }

    //查列表
    public void queryPageFault(long vid, String start, String end, int page, int size, boolean progress, boolean loadMore) {
        // The loading dialog is optional, so a caller can pass false to skip it; both callbacks
        // dismiss it anyway.
        if (progress) {
            view.showLoadingDialog("正在查询...");
        }
        YXProtocolAPI.getPageFault(vid, start, end, page, size, new PageFaultCallback(this, loadMore));
    }
}
