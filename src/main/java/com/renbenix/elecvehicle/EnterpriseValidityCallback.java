/*
 * Handles the startup enterprise validity check from CrmApplication.onCreate by writing the static
 * enterpriseNetNotValid field directly. Only a failure with the exact message "NetworkNotValidity"
 * sets it true. Success, any other message and a null message all set it false.
 */
package com.renbenix.elecvehicle;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class EnterpriseValidityCallback implements YXProtocolCallback<BaseAckBean> {
    final CrmApplication application;

    EnterpriseValidityCallback(CrmApplication application) {
        this.application = application;
    }

    @Override
    public void onFailure(Throwable e) {
        if (e.getMessage() != null) {
            if (e.getMessage().equals("NetworkNotValidity")) {
                CrmApplication.enterpriseNetNotValid = true;
            } else {
                CrmApplication.enterpriseNetNotValid = false;
            }
        } else {
            CrmApplication.enterpriseNetNotValid = false;
        }
    }

    @Override
    public void onResponse(BaseAckBean baseAckBean) {
        CrmApplication.enterpriseNetNotValid = false;
    }
}
