/*
 * Reports the result of saving subscription settings to NoticeSettingView, closing the loading
 * dialog on every path.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class SubscripSubmitCallback implements YXProtocolCallback<BaseAckBean> {
    final SubscripPresenter presenter;

    SubscripSubmitCallback(SubscripPresenter subscripPresenter) {
        this.presenter = subscripPresenter;
    }

    @Override
    public void onFailure(Throwable throwable) {
        presenter.view.showNetError(throwable.getMessage());
        presenter.view.dismissLoadingDialog();
    }

    @Override
    public void onResponse(BaseAckBean baseAckBean) {
        presenter.view.dismissLoadingDialog();
        if (baseAckBean == null) {
            presenter.view.toast(R.string.result_fail);
        } else if (baseAckBean.getRc() == 0) {
            presenter.view.onSubmitSubscripSuccess(baseAckBean);
        } else {
            presenter.view.toast(baseAckBean.getErrMsg());
        }
    }
}
