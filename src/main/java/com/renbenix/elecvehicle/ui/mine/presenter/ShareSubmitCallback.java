/*
 * Finishes a share operation for VehicleSharePresenter and tells the view which operation
 * succeeded.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class ShareSubmitCallback implements YXProtocolCallback<BaseAckBean> {
    ShareSubmitCallback(VehicleSharePresenter presenter, int operType) {
        this.presenter = presenter;
        this.operType = operType;
    }

    final VehicleSharePresenter presenter;
    /**
     * The operation code sent with the request is kept here and echoed to the view, for example 3
     * for a modify.
     */
    final int operType;
    @Override
    public void onResponse(BaseAckBean data) {
        presenter.view.dismissLoadingDialog();
        if (null == data) {
            presenter.view.toast(R.string.result_fail);
            return;
        }
        // Only rc 0 reaches onOptionSelected. Any other rc toasts the server's errMsg, and the
        // view is not told the operation.
        if (0 == data.getRc()) {
            presenter.view.onOptionSelected(operType);
        } else {
            presenter.view.toast(data.getErrMsg());
        }
    }

    @Override
    public void onFailure(Throwable error) {
        presenter.view.dismissLoadingDialog();
        presenter.view.showNetError(error.getMessage());
    }
}
