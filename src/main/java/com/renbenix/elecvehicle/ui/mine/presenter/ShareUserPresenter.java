/*
 * Removes shared users from a vehicle and creates an invite code for sharing, opening a loading
 * dialog before each request.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.ui.mine.view.VehicleShareView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

import app.util.PrefHelper;

public class ShareUserPresenter extends BasePresenter {
    VehicleShareView view;

    public ShareUserPresenter(VehicleShareView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
        System.gc();
    }

    @Override
    public void stop() {
        YXProtocolAPI.stopOperShareUser();
    }

    /**
     * The caller's position, type and telnDel are not sent to the server; they ride along in
     * ConfigCallback for handling the reply. The user id comes from the "userid" preference,
     * default 0.
     */
    public void deleteShareUser(int position, int operType, long vehicleId, String phone, String lpn, int type, int telnDel) {
        view.showLoadingDialog("删除中");
        YXProtocolAPI.operShareUser(PrefHelper.getLong("userid", 0L), operType, vehicleId, -1, -1, -1, "", phone, lpn,
                new ConfigCallback(this, type, telnDel, position));
    }

    public void createWxInviteCode(long vehicleId) {
        view.showLoadingDialog("正在提交");
        YXProtocolAPI.createWxInviteCode(vehicleId, new WxInviteCodeCallback(this));
    }
}
