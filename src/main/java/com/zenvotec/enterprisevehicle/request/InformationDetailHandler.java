/*
 * Success consumer for an information-detail call. ResponseHandler.accept gives it the parsed
 * GetInformationDetailAckBean on the main thread, and it passes the bean to onResponse without
 * looking at its result code.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetInformationDetailAckBean;

class InformationDetailHandler extends ResponseHandler<GetInformationDetailAckBean> {
    final InformationDetailService outer;
    final YXProtocolCallback callback;

    InformationDetailHandler(InformationDetailService informationDetailService, YXProtocolCallback callback) {
        outer = informationDetailService;
        this.callback = callback;
    }

    @Override
    public void handleBean(GetInformationDetailAckBean getInformationDetailAckBean) {
        // No callback means the detail bean is dropped.
        if (callback != null) {
            callback.onResponse(getInformationDetailAckBean);
        }
    }
}
