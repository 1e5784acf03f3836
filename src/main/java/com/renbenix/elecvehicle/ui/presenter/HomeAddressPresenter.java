/*
 * Sends the user's chosen home address, coordinates and radius to the platform through
 * YXProtocolAPI, and a SetHomeCallback reports the outcome to the RefreshView.
 */
package com.renbenix.elecvehicle.ui.presenter;

import app.util.PrefHelper;

import com.renbenix.elecvehicle.ui.tracks.view.RefreshView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

/**
 * 设置云平台家庭坐标，Presenter类
 */
public class HomeAddressPresenter extends BasePresenter {

    RefreshView view;

    public HomeAddressPresenter(RefreshView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
        System.gc();
    }

    @Override
    public void stop() {
        YXProtocolAPI.stopSetHomeAddress();
    }


    public void saveHomeAddress(String address, double lat, double lon, double radius) {
        view.showLoadingDialog("");
        // The user id comes from preferences and defaults to 0 when none is stored.
        // SetHomeCallback closes the loading dialog opened above on every reply or failure.
        YXProtocolAPI.setHomeAddress(PrefHelper.getLong("userid", 0), address, lat, lon, radius, new SetHomeCallback(this));
    }
}
