/*
 * Reads and writes one vehicle's guard sensitivity. Each call opens a loading dialog that its
 * callback closes.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.ui.mine.view.VehicleSettingView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

import app.util.PrefHelper;

/**
 * Loads and saves the anti-theft guard sensitivity of one vehicle.
 */
public class VehicleSettingPresenter extends BasePresenter {
    VehicleSettingView view;

    public VehicleSettingPresenter(VehicleSettingView view) {
        this.view = view;
    }

    public void loadGuardConfig(long vId) {
        view.showLoadingDialog("正在加载");
        // GuardConfigCallback handles the load reply.
        YXProtocolAPI.getVehGuardConfig(vId, new GuardConfigCallback(this));
    }

    public void setGuardConfig(long vId, int guardSensor) {
        view.showLoadingDialog("正在提交");
        // The user id comes from the "userid" preference, or 0 if it was never stored. The server
        // sees that 0 as the user.
        YXProtocolAPI.setVehGuardConfig(PrefHelper.getLong("userid", 0L), vId, guardSensor, new GuardConfigSetCallback(this));
    }

    @Override
    public void onDestroy() {
        view = null;
        System.gc();
    }

    @Override
    public void stop() {
        // Both requests are cancelled, because either may be in flight when the screen stops.
        YXProtocolAPI.stopGetVehGuardConfig();
        YXProtocolAPI.stopSetVehGuardConfig();
    }
}
