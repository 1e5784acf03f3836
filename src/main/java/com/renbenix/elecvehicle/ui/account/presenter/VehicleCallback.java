/*
 * Finishes the post-login vehicle fetch started by LoginPresenter.getUserVehicles. Vehicles are
 * saved through FormVehicleDao only when rc is 0, and finishLogin is called on every path,
 * including failures.
 */
package com.renbenix.elecvehicle.ui.account.presenter;

import com.renbenix.elecvehicle.litepal.FormVehicleDao;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetVehicleAckBean;

class VehicleCallback implements YXProtocolCallback<GetVehicleAckBean> {
    final LoginPresenter presenter;

    VehicleCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(GetVehicleAckBean ackBean) {
        // Dismissed before the null check, so every reply closes the dialog.
        presenter.view.dismissLoadingDialog();
        if(ackBean==null){
        presenter.view.finishLogin();
        }else{
            // A non-zero rc saves nothing but still finishes the login.
            if(ackBean.getRc()==0){
                FormVehicleDao.getInstance().saveVehicleForms(ackBean.getVehicles());
            }
            presenter.view.finishLogin();
        }
    }

    @Override
    public void onFailure(Throwable e) {
        // A failed fetch does not block login. Only finishLogin is called here.
        presenter.view.finishLogin();
    }
}
