/*
 * Stores the vehicle list from the server locally, then tells VehicleListView to reload.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.litepal.FormVehicleDao;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetVehicleAckBean;

class VehicleListLoadCallback implements YXProtocolCallback<GetVehicleAckBean> {
    VehicleListLoadCallback(VehicleListPresenter presenter) {
        this.presenter = presenter;
    }

    final VehicleListPresenter presenter;
    @Override
    public void onResponse(GetVehicleAckBean data) {
        // Null data is the only case that shows a toast.
        if (null == data) {
            presenter.view.toast(R.string.result_fail);
            return;
        }
        // Vehicles are saved through FormVehicleDao before loadVehicles is called. A nonzero
        // rc, like onFailure, shows nothing to the user.
        if (data.getRc() == 0) {
            FormVehicleDao.getInstance().saveVehicleForms(data.getVehicles());
            presenter.view.loadVehicles();
        }
    }

    @Override
    public void onFailure(Throwable error) {

    }
}
