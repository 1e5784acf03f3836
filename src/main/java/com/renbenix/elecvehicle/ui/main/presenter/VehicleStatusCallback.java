/*
 * Handles the network vehicle-condition reply that refreshVehicleStatus requests when Bluetooth is
 * not used. The condition and its detail are shown only when the result code is 0 and the reply
 * carries a last condition. A null reply, a missing condition, a non-zero code or a failure all
 * show a network error. Replies after the view is cleared are dropped.
 */
package com.renbenix.elecvehicle.ui.main.presenter;

import android.util.Log;

import app.crash.Logger;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetVehConditionAckBean;

class VehicleStatusCallback implements YXProtocolCallback<GetVehConditionAckBean> {
    final MainPresenter presenter;

    VehicleStatusCallback(MainPresenter mainPresenter) {
        this.presenter = mainPresenter;
    }

    @Override
    public void onResponse(GetVehConditionAckBean getVehConditionAckBean) {
        if (presenter.view == null) {
            return;
        }
        // Checked before the reply's toString is logged below, which would otherwise throw.
        if (null == getVehConditionAckBean) {
            presenter.view.showNetworkError();
            return;
        }
        Logger.logVerbose2("getVehCondition", getVehConditionAckBean.toString());
        if (getVehConditionAckBean.getRc() == 0) {
            if (null == getVehConditionAckBean.getLastVehCon()) {
                presenter.view.showNetworkError();
            } else {
                presenter.view.showVehicleCondition(getVehConditionAckBean);
                presenter.view.showConditionDetail(getVehConditionAckBean);
                Log.e("MainFragment","网络查完协议后走控车流程");
            }
        } else {
            presenter.view.showNetworkError();
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        // A null throwable is ignored entirely, so no error is shown in that case.
        if (null != throwable) {
            Logger.logVerbose2("getVehCondition", throwable.getMessage());
            presenter.view.showNetworkError();
        }
    }

}
