/*
 * Drives a vehicle's settings screen: renames it, sets its plate, manages shared users, unbinds it
 * and loads its details. Each request goes through its own callback, which holds this presenter.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.ui.mine.view.VehicleInfoView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

import app.util.PrefHelper;

public class VehicleSettingsPresenter extends BasePresenter {
    VehicleInfoView view;

    public VehicleSettingsPresenter(VehicleInfoView view) {
        this.view = view;
    }

    public void updateLpn(long userId, long vehicleId, String lpn) {
        view.showLoadingDialog("正在提交");
        YXProtocolAPI.setVehicleLpn(userId, vehicleId, lpn, new SetLpnCallback(this));
    }

    @Override
    public void onDestroy() {
        view = null;
        System.gc();
    }

    @Override
    public void stop() {
        // Only the rename and share-user requests are cancelled; plate, unbind and detail requests
        // keep running.
        YXProtocolAPI.stopSetVehicleName();
        YXProtocolAPI.stopOperShareUser();
    }

    public void updateVehName(long userId, long vId, String name) {
        view.showLoadingDialog("正在提交");
        YXProtocolAPI.setVehName(userId, vId, name, new SetVehNameCallback(this));
    }

    public void operateShareUser(int operType, long vId, String phone, String lpn) {
        // The dialog text depends on operType 2, 1 or 4. Any other type sends the request with no
        // dialog, though ShareOperCallback still dismisses one on reply.
        if (operType == 2) {
            view.showLoadingDialog("删除中");//删除
        } else if (operType == 1) {
            view.showLoadingDialog("屏蔽中");
        } else if (operType == 4) {
            view.showLoadingDialog("取消屏蔽中");
        }
        YXProtocolAPI.operShareUser(PrefHelper.getLong("userid", 0L), operType,
                vId, -1, -1, -1, "", phone, lpn, new ShareOperCallback(this, operType, phone, lpn));
    }

    public void bindOwner(long vId, int type) {
        // Unbinding reuses delVehicle with the stored user id and a byte-cast type, and
        // UnbindVehicleCallback reports the result.
        view.showLoadingDialog("正在解绑车辆");
        YXProtocolAPI.delVehicle(PrefHelper.getLong("userid", 0L), vId, (byte)type, new UnbindVehicleCallback(this));
    }

    //获取车辆详情
    public void getVehicleDetail(long vId) {
        YXProtocolAPI.getVehicleDetail(vId, new VehicleDetailCallback(this));
    }
}
