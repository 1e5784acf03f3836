/*
 * Handles one page of rule-break records, appending each successful page to the view and closing
 * the loading dialog first on every reply.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.R;
import com.zenvotec.commonvehicle.api.YXProtocolCallback;
import com.zenvotec.commonvehicle.responsebean.GetBreakRulesAckBean;

class PageBreakRulesCallback implements YXProtocolCallback<GetBreakRulesAckBean> {
    PageBreakRulesCallback(BreakRulesPresenter presenter, boolean firstPage) {
        this.presenter = presenter;
        this.firstPage = firstPage;
    }

    final BreakRulesPresenter presenter;
    final boolean firstPage;
    @Override
    public void onResponse(GetBreakRulesAckBean data) {
        presenter.view.dismissLoadingDialog();
        if (null == data) {
            presenter.view.toast(R.string.result_fail);
            return;
        }
        if (data.rc == 0) {
            // The first page leaves the view's hasMore flag untouched; later pages set it from the
            // reply. Records are appended in both cases.
            if (!firstPage) {
                presenter.view.setHasMore(data.isHasMore());
            }
            presenter.view.appendBreakRules(data.getDataLst());
        } else {
            presenter.view.toast(data.errMsg);
        }

    }

    @Override
    public void onFailure(Throwable error) {
        presenter.view.showNetError(error.getMessage());
        presenter.view.dismissLoadingDialog();
        // Besides showing the error and closing the dialog, this asks the view to end its loading
        // state after a delay.
        presenter.view.finishLoadingDelayed();
    }
}
