/*
 * Passes a month query's rule-break list to the view through setBreakRules, or toasts the failure
 * text or the server's errMsg.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.R;
import com.zenvotec.commonvehicle.api.YXProtocolCallback;
import com.zenvotec.commonvehicle.responsebean.GetBreakRulesAckBean;

class MonthBreakRulesCallback implements YXProtocolCallback<GetBreakRulesAckBean> {
    MonthBreakRulesCallback(BreakRulesPresenter presenter) {
        this.presenter = presenter;
    }

    final BreakRulesPresenter presenter;
    @Override
    public void onResponse(GetBreakRulesAckBean data) {
        // No dialog is dismissed on any path, matching getMonthBreakRules, which opens none.
        if (null == data) {
            presenter.view.toast(R.string.result_fail);
            return;
        }
        if (data.rc == 0) {
            presenter.view.setBreakRules(data.getDataLst());
        } else {
            presenter.view.toast(data.errMsg);
        }
    }

    @Override
    public void onFailure(Throwable error) {
        // A network failure only shows the error message.
        presenter.view.showNetError(error.getMessage());
    }
}
