/*
 * Handles the acknowledgement of a ShareUserPresenter configuration request. On rc 0 it removes
 * the affected row from the view, and every outcome first closes the loading dialog.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class ConfigCallback implements YXProtocolCallback<BaseAckBean> {
    final ShareUserPresenter presenter;
    /**
     * kind, option and position are fixed when the callback is built. Together they select which
     * remove method runs and which list index it gets.
     */
    final int kind;
    final int option;
    /**
     * The row index, handed unchanged to whichever remove method is chosen.
     */
    final int position;
    ConfigCallback(ShareUserPresenter presenter, int type, int temp, int pos) {
        this.presenter = presenter;
        this.kind = type;
        this.option = temp;
        this.position = pos;
    }

    @Override
    public void onFailure(Throwable th) {
        presenter.view.showNetError(th.getMessage());
        presenter.view.dismissLoadingDialog();
    }

    @Override
    public void onResponse(BaseAckBean message) {
        presenter.view.dismissLoadingDialog();
        if (message == null) {
            // A null acknowledgement shows the generic result_fail string rather than a server
            // message.
            presenter.view.toast(R.string.result_fail);
        } else if (message.getRc() == 0) {
            // kind 0 is an on/off option where option 0 means switched off and any other value
            // means on. Other kinds pass only the position to removeWechatShare.
            if (kind == 0) {
                if (option == 0) {
                    presenter.view.removeAppShare(position);
                } else {
                    presenter.view.removeShieldApp(position);
                }
            } else {
                presenter.view.removeWechatShare(position);
            }
        } else {
            presenter.view.toast(message.getErrMsg());
        }
    }
}
