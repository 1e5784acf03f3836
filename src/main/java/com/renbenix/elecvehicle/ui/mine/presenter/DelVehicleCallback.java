/*
 * Handles the delete-vehicle reply for VehicleListPresenter, removing the list row only when the
 * server accepts the delete.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class DelVehicleCallback implements YXProtocolCallback<BaseAckBean> {
    DelVehicleCallback(VehicleListPresenter presenter, int position) {
        this.presenter = presenter;
        // The list position captured when the delete started, used to tell the view which row to
        // remove.
        this.position = position;
    }

    final VehicleListPresenter presenter;
    final int position;
    @Override
    public void onResponse(BaseAckBean data) {
        presenter.view.dismissLoadingDialog();
        if (null == data) {
            presenter.view.toast(R.string.result_fail);
            return;
        }
        // rc 0 removes the row; any other rc leaves the list as it is and toasts the server's
        // errMsg.
        if (0 == data.getRc()) {
            presenter.view.deleteVehicle(position);
        } else {
            presenter.view.toast(data.getErrMsg());
        }
    }

    @Override
    public void onFailure(Throwable error) {
        presenter.view.showNetError(error.getMessage());
        presenter.view.dismissLoadingDialog();
    }

}
