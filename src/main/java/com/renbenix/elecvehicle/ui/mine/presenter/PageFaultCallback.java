/*
 * Handles one page of the paged fault list query and appends its rows to FaultInquiryView.
 * loadMore tells whether the page was a first load or a following one.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.FaultInquiryAckBean;

class PageFaultCallback implements YXProtocolCallback<FaultInquiryAckBean> {
    final FaultInquiryPresenter presenter;
    final boolean loadMore;

    PageFaultCallback(FaultInquiryPresenter faultInquiryPresenter, boolean loadMore) {
        this.presenter = faultInquiryPresenter;
        this.loadMore = loadMore;
    }

    @Override
    public void onResponse(FaultInquiryAckBean faultInquiryAckBean) {
        presenter.view.dismissLoadingDialog();
        if (faultInquiryAckBean == null) {
            return;
        }
        // A non-zero rc ends here, with the dialog already closed and nothing appended.
        if (faultInquiryAckBean.getRc() != 0) {
            return;
        }
        // Only the first page passes whether more pages exist.
        if (!this.loadMore) {
            presenter.view.setHasMore(faultInquiryAckBean.isHasMore());
        }
        presenter.view.appendFaultList(faultInquiryAckBean.getDataLst());
    }

    @Override
    public void onFailure(Throwable throwable) {
        presenter.view.showNetError(throwable.getMessage());
        presenter.view.dismissLoadingDialog();
        // A failure also switches the view to its empty state, even on a load-more page.
        presenter.view.showEmpty();
    }
}
