/*
 * On a zero result code, saves the user's vehicle list through FormVehicleDao. It then calls the
 * view's showError when the virtual tour flag is set. Null replies, other codes and failures
 * change nothing.
 */
package com.renbenix.elecvehicle.ui.presenter;

import app.util.PrefHelper;

import com.renbenix.elecvehicle.litepal.FormVehicleDao;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetVehicleAckBean;

class VehicleListCallback implements YXProtocolCallback<GetVehicleAckBean> {

    final HomePresenter presenter;

    VehicleListCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(GetVehicleAckBean response) {
        if (response == null) {
            return;
        }

        if (response.getRc() == 0) {

            // The save runs before the flag check, so the list is stored in either mode.
            FormVehicleDao.getInstance().saveVehicleForms(response.getVehicles());
            if (PrefHelper.getBoolean("virtual_tours")) {
                presenter.view.showError();
            }
        }
    }

    @Override
    public void onFailure(Throwable error) {

    }
}
