/*
 * Turns the result of DevicePresenter.bindVehicle into DeviceBindView calls: the new vid on
 * success, an error dialog otherwise.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.AddVehicleAckBean;

class AddVehicleCallback implements YXProtocolCallback<AddVehicleAckBean> {
    final DevicePresenter presenter;
    AddVehicleCallback(DevicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(AddVehicleAckBean message) {
        // A null acknowledgement is reported with the same fixed network-error text that
        // DeviceInfoCallback uses.
        if (message == null) {
            presenter.view.showErrorDialog("网络异常,请稍后再试");
            return;
        }
        if (message.getRc() == 0) {
            presenter.view.onBindSuccess(message.getVid());
        } else if (message.getRc() == 2) {
            presenter.view.showErrorDialog(message.getErrMsg());
        } else {
            presenter.view.showErrorDialog(message.getErrMsg());
        }
    }

    @Override
    public void onFailure(Throwable th) {
        presenter.view.showErrorDialog(th.getMessage());
    }
}
