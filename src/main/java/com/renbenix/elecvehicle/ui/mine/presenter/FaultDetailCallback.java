/*
 * Delivers the fault detail reply for FaultDetailPresenter to its view, and logs both successful
 * payloads and failures.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.R;
import app.crash.Logger;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.FaultDetailAckBean;

class FaultDetailCallback implements YXProtocolCallback<FaultDetailAckBean> {
    final FaultDetailPresenter presenter;

    FaultDetailCallback(FaultDetailPresenter FaultDetailPresenter) {
        this.presenter = FaultDetailPresenter;
    }

    @Override
    public void onResponse(FaultDetailAckBean resonse) {
        // Null means no usable reply, so only a toast is shown; this path leaves the loading
        // dialog as it is, while onFailure closes it.
        if (resonse == null) {
            presenter.view.toast(R.string.result_fail);
        } else {
            presenter.view.showFaultDetail(resonse);
            // Writes the coordinates, description and solution to the crash logger at error level
            // under the tag resonse.
            Logger.logError("resonse", "resonse lat:" + resonse.getLat() + " lon:" + resonse.getLon()+" desc:"+resonse.getDesc()+" solution:"+resonse.getSolution());
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        presenter.view.showNetError(throwable.getMessage());
        presenter.view.dismissLoadingDialog();
        Logger.logError("resonse1", "throwable :" + throwable);
    }
}
