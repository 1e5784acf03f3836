/*
 * Records the result of BluetoothService's enterprise validity check in CrmApplication's flag. A
 * failure whose message is "NetworkNotValidity" sets the flag true, any other non-null message
 * clears it, and a null message leaves it unchanged. On success it clears the flag and issues
 * another check with no callback.
 */
package com.renbenix.elecvehicle;

import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class EnterpriseCheckCallback implements YXProtocolCallback<BaseAckBean> {
    final BluetoothService owner;

    EnterpriseCheckCallback(BluetoothService owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Throwable e) {
        if (e.getMessage() != null) {
            if (e.getMessage().equals("NetworkNotValidity")) {
                CrmApplication.setIsEnterpriseNetNotValid(true);
            } else {
                CrmApplication.setIsEnterpriseNetNotValid(false);
            }
        }
    }

    @Override
    public void onResponse(BaseAckBean baseAckBean) {
        CrmApplication.setIsEnterpriseNetNotValid(false);
        YXProtocolAPI.checkEnterpriseValidity("YOUR_ENTERPRISE_KEY", CrmApplication.getAppContext(), null);
    }
}
