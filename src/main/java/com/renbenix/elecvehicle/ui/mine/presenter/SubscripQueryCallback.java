/*
 * Returns the result of the subscription settings query to NoticeSettingView through
 * onQuerySubscripSuccess.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.SubscripNotificationBean;

class SubscripQueryCallback implements YXProtocolCallback<SubscripNotificationBean> {
    final SubscripPresenter presenter;

    SubscripQueryCallback(SubscripPresenter subscripPresenter) {
        this.presenter = subscripPresenter;
    }

    @Override
    public void onResponse(SubscripNotificationBean subscripNotificationBean) {
        // Closing the dialog first means every reply, even a null one, clears it before any check.
        presenter.view.dismissLoadingDialog();
        if (subscripNotificationBean == null) {
            presenter.view.toast(R.string.result_fail);
        } else if (subscripNotificationBean.getRc() == 0) {
            presenter.view.onQuerySubscripSuccess(subscripNotificationBean);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        presenter.view.showNetError(throwable.getMessage());
        presenter.view.dismissLoadingDialog();
    }
}
