/*
 * Saves the user's vehicle list from the MinePresenter query into local storage through
 * FormVehicleDao, then hides the view's loading indicator.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.litepal.FormVehicleDao;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetVehicleAckBean;

class VehicleListCallback implements YXProtocolCallback<GetVehicleAckBean> {
    final MinePresenter presenter;

    VehicleListCallback(MinePresenter minePresenter) {
        this.presenter = minePresenter;
    }

    @Override
    public void onResponse(GetVehicleAckBean getVehicleAckBean) {
        if (getVehicleAckBean == null) {
            return;
        }
        // A null reply, a non-zero rc or a failure changes nothing, so the loading indicator is
        // only hidden after a successful save.
        if (getVehicleAckBean.getRc() == 0) {
            FormVehicleDao.getInstance().saveVehicleForms(getVehicleAckBean.getVehicles());
            this.presenter.view.hideLoading();
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
    }
}
