/*
 * Reports an add-vehicle result to AddVehiclePresenter's view. rc 0 passes the new vid to
 * onVehicleAdded, and every other outcome goes to onBindFailed.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.AddVehicleAckBean;

class VehicleAddCallback implements YXProtocolCallback<AddVehicleAckBean> {
    final AddVehiclePresenter presenter;
    VehicleAddCallback(AddVehiclePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(AddVehicleAckBean message) {
        if (message == null) {
            // A null acknowledgement uses a fixed network-error text. rc 2, other non-zero codes
            // and transport failures pass the server or exception message instead.
            presenter.view.onBindFailed("网络异常,请稍后再试");
            return;
        }
        if (message.getRc() == 0) {
            presenter.view.onVehicleAdded(message.getVid());
        } else if (message.getRc() == 2) {
            presenter.view.onBindFailed(message.getErrMsg());
        } else {
            presenter.view.onBindFailed(message.getErrMsg());
        }
    }

    @Override
    public void onFailure(Throwable th) {
        presenter.view.onBindFailed(th.getMessage());
    }
}
