/*
 * Handles the server reply to a control command sent by MainPresenter.sendControlCommand. Success
 * passes the command's type and cmd back to the view, an error code shows the server's message,
 * and a null reply shows a network error. Replies that arrive after the presenter's view is
 * cleared are dropped.
 */
package com.renbenix.elecvehicle.ui.main.presenter;

import com.yx.framework.common.BaseBean;

import io.reactivex.functions.Consumer;

class BaseBeanConsumer implements Consumer<BaseBean> {
    final int type;
    final int cmd;
    final MainPresenter presenter;

    BaseBeanConsumer(MainPresenter mainPresenter, int i, int i1) {
        this.presenter = mainPresenter;
        this.type = i;
        this.cmd = i1;
    }

    @Override
    public void accept(BaseBean baseBean) throws Exception {
        if (presenter.view == null) {
            return;
        }
        if (null == baseBean) {
            presenter.view.showNetError("");
            presenter.view.showSuccess();
            return;
        } else {
            if (baseBean.getRc() == 0) {
                // Both values are narrowed to byte, so only their low eight bits reach the view.
                presenter.view.showStatusBytes((byte) type, (byte) cmd);
            } else {
                // An empty server message is replaced with a default retry notice before it is
                // shown; getErrMsg must not return null here.
                if (baseBean.getErrMsg().length() == 0) {
                    baseBean.setErrMsg("服务器开小差了，请稍后再试");
                }
                presenter.view.showMessage(baseBean.errMsg);
                presenter.view.showSuccess();
            }
        }
        presenter.view.dismissLoadingDialog();
    }
}
