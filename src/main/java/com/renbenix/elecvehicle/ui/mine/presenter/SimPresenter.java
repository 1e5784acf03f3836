/*
 * Sends a verification SMS and then a SIM change request with that code and the card's ICC id;
 * stop cancels only the SIM change.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.ui.mine.view.ChangeSimView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

public class SimPresenter extends BasePresenter {
    ChangeSimView view;

    public SimPresenter(ChangeSimView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
        System.gc();
    }

    @Override
    public void stop() {
        YXProtocolAPI.stopChangeSim();
    }

    //发送验证码
    public void sendSms(String phone, byte codeType) {
        YXProtocolAPI.sendSms(phone, codeType, new SimSendSmsCallback(this));
    }

    public void changeSim(String phone, String vCode, String iccId) {
        // The phone is also handed to ChangeSimCallback, so the view learns which number was
        // changed.
        YXProtocolAPI.changeSim(phone, vCode, iccId, new ChangeSimCallback(this, phone));
    }
}
