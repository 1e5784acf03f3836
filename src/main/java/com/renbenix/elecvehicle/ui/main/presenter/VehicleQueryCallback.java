/*
 * Handles the reply to loadUserVehicles: it dismisses the loading dialog, saves the returned
 * vehicles locally when the result code is 0, and then updates the view according to the
 * virtual_tours preference.
 */
package com.renbenix.elecvehicle.ui.main.presenter;

import app.util.PrefHelper;

import com.renbenix.elecvehicle.litepal.FormVehicleDao;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetVehicleAckBean;

class VehicleQueryCallback implements YXProtocolCallback<GetVehicleAckBean> {
    final MainPresenter presenter;

    VehicleQueryCallback(MainPresenter mainPresenter) {
        this.presenter = mainPresenter;
    }

    @Override
    public void onResponse(GetVehicleAckBean getVehicleAckBean) {
        if (presenter.view != null) {
            presenter.view.dismissLoadingDialog();
        }
        if (null == getVehicleAckBean) {
            return;
        } else {
            if (getVehicleAckBean.getRc() == 0) {
                // Saved before the second view check, so the local vehicle store is updated even
                // after the screen is gone.
                FormVehicleDao.getInstance().saveVehicleForms(getVehicleAckBean.getVehicles());
            }
        }
        if (presenter.view == null) {
            return;
        }
        // In virtual-tour mode, a stored vid of 0 is reported as a failed query, and any other vid
        // shows the loading-failed state; outside that mode, the view simply refreshes.
        if (PrefHelper.getBoolean("virtual_tours")) {
            if (PrefHelper.getLong("vid", 0) == 0) {
                presenter.view.toast("查询车辆失败");
            } else {
                presenter.view.showLoadingFailed();
            }
        } else {
            presenter.view.onRefreshed();
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        // The loading dialog is dismissed only in virtual-tour mode.
        if (PrefHelper.getBoolean("virtual_tours")) {
            presenter.view.dismissLoadingDialog();
        }

    }
}
