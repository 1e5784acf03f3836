/*
 * Handles the invite-code reply for ShareUserPresenter, passing the code to the view's
 * shareMiniProgram and logging success or failure through ErrorLogUtil.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.config.AppConfig;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.CreateWxInviteCodeAckBean;

import app.util.ErrorLogUtil;

class WxInviteCodeCallback implements YXProtocolCallback<CreateWxInviteCodeAckBean> {
    WxInviteCodeCallback(ShareUserPresenter presenter) {
        this.presenter = presenter;
    }

    final ShareUserPresenter presenter;
    @Override
    public void onResponse(CreateWxInviteCodeAckBean response) {
        presenter.view.dismissLoadingDialog();
        if (null == response) {
            presenter.view.dismissLoadingDialog();
            presenter.view.toast(R.string.result_fail);
            return;
        }
        // A nonzero rc shows nothing; the dialog was already closed above, so the user gets no
        // message.
        if (response.getRc() == 0) {
            presenter.view.shareMiniProgram(response.getInviteCode());
            ErrorLogUtil.log(AppConfig.MESSAGE_ID_KEY, "wx-获取邀请码请求成功");
        }
    }

    @Override
    public void onFailure(Throwable e) {
        //请求超时、网络异常
        presenter.view.showNetError(e.getMessage());
        presenter.view.dismissLoadingDialog();
        // The failure log line includes the throwable's message, as does the network error shown
        // to the user.
        ErrorLogUtil.log(AppConfig.MESSAGE_ID_KEY, "wx-获取邀请码请求失败-" + e.getMessage());
    }
}
