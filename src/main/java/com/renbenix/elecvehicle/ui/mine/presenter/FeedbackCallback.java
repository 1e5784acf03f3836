/*
 * Handles the reply to FeedbackPresenter.submitFeedback and routes it to FeedbackView.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.OnlineFeedbackBean;

class FeedbackCallback implements YXProtocolCallback<OnlineFeedbackBean> {
    final FeedbackPresenter presenter;

    FeedbackCallback(FeedbackPresenter feedbackPresenter) {
        this.presenter = feedbackPresenter;
    }

    @Override
    public void onResponse(OnlineFeedbackBean feedbackBean) {
        if (feedbackBean == null) {
            presenter.view.toast(R.string.result_fail);
            presenter.view.dismissLoadingDialog();
            return;
        }
        // rc 0 means success. On that path the loading dialog is left open for showFeedbackResult,
        // while an error rc toasts the server message and closes the dialog.
        if (feedbackBean.getRc() == 0) {
            this.presenter.view.showFeedbackResult(feedbackBean);
        } else {
            this.presenter.view.toast(feedbackBean.getErrMsg());
            this.presenter.view.dismissLoadingDialog();
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        // A network failure shows the throwable's message and closes the dialog opened by
        // submitFeedback.
        presenter.view.showNetError(throwable.getMessage());
        presenter.view.dismissLoadingDialog();
    }
}
