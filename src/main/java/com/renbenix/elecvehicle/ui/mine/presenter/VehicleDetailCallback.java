/*
 * Passes a vehicle detail reply to the view; no loading dialog is involved.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetVehicleDetailBean;

class VehicleDetailCallback implements YXProtocolCallback<GetVehicleDetailBean> {
    VehicleDetailCallback(VehicleSettingsPresenter presenter) {
        this.presenter = presenter;
    }

    final VehicleSettingsPresenter presenter;
    @Override
    public void onResponse(GetVehicleDetailBean data) {
        if (null == data) {
            presenter.view.toast(R.string.result_fail);
            return;
        }
        // The bean goes to the view whatever its rc, since rc is not checked here.
        presenter.view.onVehicleDetailLoaded(data);
    }

    /**
     * Network failures show nothing to the user.
     */
    @Override
    public void onFailure(Throwable error) {

    }
}
