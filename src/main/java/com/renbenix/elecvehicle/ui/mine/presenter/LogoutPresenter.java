/*
 * Starts a logout for MineSettingActivity. confirm shows a loading dialog and sends the stored
 * user id, or 0 when none is saved, to the protocol API with a LogoutCallback that updates the
 * activity. stop cancels the request.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.ui.mine.activity.MineSettingActivity;
import app.util.PrefHelper;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

public class LogoutPresenter extends BasePresenter {

    MineSettingActivity activity;

    public LogoutPresenter(MineSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void stop() {
        YXProtocolAPI.stopLogout();
    }

    public void confirm() {
        activity.showLoadingDialog("正在退出登录");
        YXProtocolAPI.logout(PrefHelper.getLong("userid", 0L), new LogoutCallback(this));
    }

    @Override
    public void onDestroy() {

    }
}
