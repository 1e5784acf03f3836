/*
 * Handles the home-address reply for a HomePresenter. On result code zero it caches the longitude,
 * latitude, address and alarm distance in preferences, then calls the view's showPending. A null
 * reply or another code changes nothing, and failures are ignored.
 */
package com.renbenix.elecvehicle.ui.presenter;

import app.crash.Logger;
import app.util.PrefHelper;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetHomeAddressBean;

class HomeAddressCallback implements YXProtocolCallback<GetHomeAddressBean> {

    final HomePresenter presenter;

    HomeAddressCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(GetHomeAddressBean response) {
        if (response == null) {
            return;
        }
        Logger.logVerbose2("getHomeAddressProtocol", response.toString());

        if (response.getRc() == 0) {
            // Numeric values are stored as their String.valueOf text, so readers must parse them
            // back.
            PrefHelper.putString("home_lon", String.valueOf(response.getLon()));
            PrefHelper.putString("home_lat", String.valueOf(response.getLat()));
            PrefHelper.putString("home_address", response.getAddress());
            PrefHelper.putString("home_alarm_range", String.valueOf(response.getAlarmDistance()));
            presenter.view.showPending();
        }
    }

    @Override
    public void onFailure(Throwable error) {

    }
}
