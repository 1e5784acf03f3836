/*
 * Submits vehicle name and lpn changes for a given user and vehicle id. Each change opens a
 * loading dialog that its callback, VehicleNameCallback or VehicleLpnCallback, closes on every
 * outcome.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.ui.mine.view.VehicleNameView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

public class VehiclePresenter extends BasePresenter {
    VehicleNameView view;

    public VehiclePresenter(VehicleNameView view) {
        this.view = view;
    }

    public void updateVehicleLpn(long UserId, long Vehicleid, String lpn) {
        this.view.showLoadingDialog("正在提交");
        YXProtocolAPI.setVehicleLpn(UserId, Vehicleid, lpn, new VehicleLpnCallback(this));
    }

    @Override
    public void onDestroy() {
        // After this, neither update method may be called, since both dereference view directly.
        this.view = null;
        System.gc();
    }

    @Override
    public void stop() {
        // stop uses stopAddVehicleForOwner, the same call as DevicePresenter.stop.
        YXProtocolAPI.stopAddVehicleForOwner();
    }

    public void updateVehicleName(long UserId, long Vehicleid, String name) {
        this.view.showLoadingDialog("正在提交");
        YXProtocolAPI.setVehName(UserId, Vehicleid, name, new VehicleNameCallback(this));
    }
}
