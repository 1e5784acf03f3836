/*
 * Receives the server's reply to the detail screen's information request. A reply with code 0
 * replaces the detail text with its content. Any other code shows the server's error message as a
 * toast, a null reply shows a generic failure toast, and a failed call is shown as a network
 * error.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.renbenix.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetInformationDetailAckBean;

class InformationDetailCallback implements YXProtocolCallback<GetInformationDetailAckBean> {
    final InfoMessageDetailActivity activity;

    InformationDetailCallback(InfoMessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(GetInformationDetailAckBean ack) {
        if (ack != null) {
            if (ack.getRc() == 0) {
                activity.mTvMessageDetail.setText(ack.getContent());
            } else {
                activity.toast(ack.getErrMsg());
            }
        } else {
            activity.toast(R.string.result_fail);
        }
    }

    @Override
    public void onFailure(Throwable e) {
        activity.showNetError(e.getMessage());
    }
}
