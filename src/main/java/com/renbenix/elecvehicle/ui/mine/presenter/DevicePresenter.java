/*
 * Drives device lookup and vehicle binding for a DeviceBindView. Each request builds a callback
 * holding this presenter, and the callback reads the view field when the answer arrives.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.ui.mine.view.DeviceBindView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

public class DevicePresenter extends BasePresenter {
    DeviceBindView view;

    public DevicePresenter(DeviceBindView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        // After this, getDeviceInfo and bindVehicle must not be called, since the view is gone.
        this.view = null;
        System.gc();
    }

    @Override
    public void stop() {
        // Calls only stopAddVehicleForOwner, the stop method paired with the bindVehicle request.
        YXProtocolAPI.stopAddVehicleForOwner();
    }

    public void getDeviceInfo(String deviceid) {
        this.view.showTextDialog("正在查询设备信息");
        YXProtocolAPI.getDeviceInfo(deviceid, new DeviceInfoCallback(this));
    }

    public void bindVehicle(long userId, String lpn, String code) {
        // No dialog is opened here.
        YXProtocolAPI.addVehicleForOwner(userId, lpn, code, new AddVehicleCallback(this));
    }
}
