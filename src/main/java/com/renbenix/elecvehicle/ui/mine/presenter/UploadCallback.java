/*
 * Handles the reply to FeedbackPresenter.uploadFiles. It clears the caller's file list on every
 * outcome except success, so a failed upload leaves that list empty while a successful one keeps
 * it.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import java.util.List;

class UploadCallback implements YXProtocolCallback<BaseAckBean> {
    /**
     * The same List object the caller passed to uploadFiles, so clear empties it for every holder
     * of that reference.
     */
    final List files;
    final FeedbackPresenter presenter;

    UploadCallback(FeedbackPresenter feedbackPresenter, List list) {
        this.presenter = feedbackPresenter;
        this.files = list;
    }

    @Override
    public void onFailure(Throwable throwable) {
        presenter.view.showNetError(throwable.getMessage());
        presenter.view.dismissLoadingDialog();
        this.files.clear();
    }

    @Override
    public void onResponse(BaseAckBean baseAckBean) {
        if (baseAckBean == null) {
            presenter.view.toast(R.string.result_fail);
            this.files.clear();
            presenter.view.dismissLoadingDialog();
            return;
        }
        if (baseAckBean.getRc() == 0) {
            // Success calls showSubmitSuccess; the loading dialog is closed after both branches.
            presenter.view.showSubmitSuccess();
        } else {
            this.files.clear();
            presenter.view.toast(baseAckBean.getErrMsg());
        }
        presenter.view.dismissLoadingDialog();
    }
}
