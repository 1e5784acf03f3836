/*
 * Loads the signed-in user's vehicles and deletes one of them, with stop cancelling both requests.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.ui.mine.view.VehicleListView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

import app.util.PrefHelper;

public class VehicleListPresenter extends BasePresenter {
    VehicleListView view;

    public VehicleListPresenter(VehicleListView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
        System.gc();
    }

    @Override
    public void stop() {
        YXProtocolAPI.stopGetAppUserVehicles();
        YXProtocolAPI.stopDelVehicle();
    }

    /**
     * No loading dialog here; VehicleListLoadCallback shows nothing on failure.
     */
    public void getUserVehicles(long userId) {
        YXProtocolAPI.getAppUserVehicles(userId, new VehicleListLoadCallback(this));
    }

    /**
     * type is cast to byte, so only values from -128 to 127 survive unchanged; for example, 1
     * stays 1 but 200 becomes -56. The position goes to DelVehicleCallback so the right row is
     * removed on success.
     */
    public void deleteVehicle(int position, long vehicleId, int type) {
        view.showLoadingDialog("正在提交");
        YXProtocolAPI.delVehicle(PrefHelper.getLong("userid", 0L), vehicleId, (byte)type, new DelVehicleCallback(this, position));
    }
}
