/*
 * Finishes VehiclePresenter.updateVehicleLpn by closing the loading dialog opened there. It then
 * reports success, a generic failure for a null answer, or the server's errMsg.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class VehicleLpnCallback  implements YXProtocolCallback<BaseAckBean> {
    final VehiclePresenter presenter;
    VehicleLpnCallback(VehiclePresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onFailure(Throwable th) {
        // On transport failure the dialog closes before the error is shown, matching onResponse.
        presenter.view.dismissLoadingDialog();
        presenter.view.showNetError(th.getMessage());
    }

    @Override
    public void onResponse(BaseAckBean message) {
        presenter.view.dismissLoadingDialog();
        if (message == null) {
            presenter.view.toast(R.string.result_fail);
        } else if (message.getRc() == 0) {
            // Success carries no data back to the view.
            presenter.view.onVehicleLpnUpdated();
        } else {
            presenter.view.toast(message.getErrMsg());
        }
    }
}
