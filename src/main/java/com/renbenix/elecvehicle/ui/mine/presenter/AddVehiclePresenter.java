/*
 * Sends an owner's add-vehicle request with user id, plate and password. The reply goes to a
 * VehicleAddCallback that holds this presenter and reads the view from it.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.ui.mine.view.BindVehicleView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

public class AddVehiclePresenter extends BasePresenter {
    BindVehicleView view;

    public AddVehiclePresenter(BindVehicleView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
        System.gc();
    }

    @Override
    public void stop() {
        YXProtocolAPI.stopAddVehicleForOwner();
    }

    public void addVehicle(long userId, String lpn, String password) {
        YXProtocolAPI.addVehicleForOwner(userId, lpn, password, new VehicleAddCallback(this));

    }
}
