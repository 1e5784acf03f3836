/*
 * Finishes a HomePresenter login by closing the loading dialog. On result code zero it stores the
 * login flag, user id, user type and virtual tour flag, then asks the presenter to load that
 * user's vehicles.
 */
package com.renbenix.elecvehicle.ui.presenter;

import app.crash.Logger;
import app.util.PrefHelper;

import com.renbenix.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;

class LoginCallback implements YXProtocolCallback<LoginAckBean> {

    final HomePresenter presenter;

    LoginCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(LoginAckBean response) {
        presenter.view.dismissLoadingDialog();
        // A null reply shows the generic failure toast. A nonzero code only logs the reply and
        // shows nothing.
        if (response == null) {
            presenter.view.toast(R.string.result_fail);
            return;
        }

        if (response.getRc() == 0) {
            PrefHelper.putBoolean("user_login", true);
            PrefHelper.putLong("userid", response.getUid());
            PrefHelper.putInt("usertype", response.getType());
            PrefHelper.putBoolean("virtual_tours", true);

            // The id is read back from the preference just written, so loadVehicles receives the
            // uid from this reply.
            presenter.loadVehicles(PrefHelper.getLong("userid", 0));
        }
        Logger.logVerbose2("loginprotocol", response.toString());
    }

    @Override
    public void onFailure(Throwable error) {
        presenter.view.showNetError(error.getMessage());
        presenter.view.dismissLoadingDialog();
    }
}
