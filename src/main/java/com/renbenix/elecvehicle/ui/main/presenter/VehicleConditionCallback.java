/*
 * Forwards a successful vehicle-condition reply from loadVehCondition to the view. Null replies,
 * non-zero result codes and replies that arrive after the view is cleared are dropped. Failures
 * are ignored, so the view keeps its last state.
 */
package com.renbenix.elecvehicle.ui.main.presenter;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetVehConditionAckBean;

class VehicleConditionCallback implements YXProtocolCallback<GetVehConditionAckBean> {
    final MainPresenter presenter;

    VehicleConditionCallback(MainPresenter mainPresenter) {
        this.presenter = mainPresenter;
    }

    @Override
    public void onResponse(GetVehConditionAckBean getVehConditionAckBean) {
        if (null == getVehConditionAckBean) {
            return;
        }
        if (getVehConditionAckBean.getRc() == 0 && presenter.view != null) {
            presenter.view.showVehicleCondition(getVehConditionAckBean);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {

    }
}
