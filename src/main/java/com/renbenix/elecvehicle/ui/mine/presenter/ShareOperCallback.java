/*
 * Handles the reply to a share-user operation, mapping the operation type to the matching view
 * update once the server returns rc 0.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class ShareOperCallback implements YXProtocolCallback<BaseAckBean> {
    ShareOperCallback(VehicleSettingsPresenter presenter, int operType, String userKey, String userValue) {
        this.presenter = presenter;
        this.operType = operType;
        this.userKey = userKey;
        this.userValue = userValue;
    }

    final VehicleSettingsPresenter presenter;
    /**
     * Type 2 deletes, 1 blocks and 4 re-enables sharing. Other values succeed silently apart from
     * the dialog closing.
     */
    final int operType;
    /**
     * VehicleSettingsPresenter passes the phone here and the plate as userValue; both are echoed
     * back to the view unchanged.
     */
    final String userKey;
    final String userValue;
    @Override
    public void onResponse(BaseAckBean data) {
        presenter.view.dismissLoadingDialog();
        if (null == data) {
            presenter.view.toast(R.string.result_fail);
            return;
        }
        if (0 == data.getRc()) {
            if (operType == 2) {
                presenter.view.onUserDeleted(userKey);
            } else if (operType == 1) {
                presenter.view.onShareBlocked(userKey);
            } else if (operType == 4) {
                presenter.view.onShareEnabled(userKey, userValue);
            }
        } else {
            // A nonzero rc toasts the server's errMsg whatever the operation type.
            presenter.view.toast(data.getErrMsg());
        }
    }

    @Override
    public void onFailure(Throwable error) {
        presenter.view.showNetError(error.getMessage());
        presenter.view.dismissLoadingDialog();
    }
}
