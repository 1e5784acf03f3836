/*
 * Submits a new controller password for a vehicle and cancels it on stop; the reply goes to
 * ControllerPasswordCallback.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.ui.mine.view.DataLoadView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

import app.util.Md5Utils;

public class ControllerPasswordPresenter extends BasePresenter {
    DataLoadView view;

    public ControllerPasswordPresenter(DataLoadView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
        System.gc();
    }

    @Override
    public void stop() {
        YXProtocolAPI.stopControllerPassword();
    }

    public void setControllerPwd(long vId, String key) {
        view.showLoadingDialog("正在提交");
        // The key is hashed with Md5Utils.md5Hex first, so the API receives the hex digest rather
        // than the typed key.
        YXProtocolAPI.setControllerPassword(vId, Md5Utils.md5Hex(key), new ControllerPasswordCallback(this));
    }
}
