/*
 * Handles the month calendar fault query for FaultInquiryPresenter and passes the fault list to
 * showFaultList.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.FaultInquiryAckBean;

class MonthFaultCallback implements YXProtocolCallback<FaultInquiryAckBean> {
    final FaultInquiryPresenter presenter;

    MonthFaultCallback(FaultInquiryPresenter faultInquiryPresenter) {
        this.presenter = faultInquiryPresenter;
    }

    @Override
    public void onResponse(FaultInquiryAckBean faultInquiryAckBean) {
        // The dialog is closed before any check, so a null reply or a non-zero rc ends silently,
        // with no message and no list update.
        presenter.view.dismissLoadingDialog();
        if (faultInquiryAckBean == null) {
            return;
        }
        if (faultInquiryAckBean.getRc() != 0) {
            return;
        }
        presenter.view.showFaultList(faultInquiryAckBean.getDataLst());
    }

    @Override
    public void onFailure(Throwable throwable) {
        presenter.view.showNetError(throwable.getMessage());
        presenter.view.dismissLoadingDialog();
    }
}
