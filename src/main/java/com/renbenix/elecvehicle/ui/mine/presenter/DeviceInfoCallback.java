/*
 * Routes the answer to DevicePresenter.getDeviceInfo to DeviceBindView. rc 0 sends the whole bean
 * to onGetDeviceInfoSuccess, rc 2 sends the whole bean to onGetDeviceInfoFailed, and anything else
 * shows an error dialog.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetDeviceInfoAckBean;

/**
 * Reports the device lookup started by DevicePresenter.getDeviceInfo.
 */
class DeviceInfoCallback implements YXProtocolCallback<GetDeviceInfoAckBean> {
    final DevicePresenter presenter;
    DeviceInfoCallback(DevicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(GetDeviceInfoAckBean message) {
        // Closes the text dialog that getDeviceInfo opened, before any branch.
        presenter.view.dismissLoadingDialog();
        if (message == null) {
            presenter.view.showErrorDialog("网络异常,请稍后再试");
            return;
        }
        if (message.getRc() == 0) {
            presenter.view.onGetDeviceInfoSuccess(message);
        } else if (message.getRc() == 2) {
            // rc 2 hands over the full bean rather than errMsg alone. Other non-zero codes get
            // only errMsg, in a dialog.
            presenter.view.onGetDeviceInfoFailed(message);
        } else {
            presenter.view.showErrorDialog(message.getErrMsg());
        }
    }

    @Override
    public void onFailure(Throwable th) {
        // Closes the dialog before reporting, as onResponse does, so no path leaves it open.
        presenter.view.dismissLoadingDialog();
        presenter.view.showErrorDialog(th.getMessage());
    }
}
