/*
 * Sends an SMS code and checks a received code for AckResultView, routing the replies to
 * SendSmsCallback and CheckSmsCallback. It shows no loading dialog itself, and stop and onDestroy
 * do nothing, so requests are not cancelled here.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.ui.mine.view.AckResultView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

public class SmsPresenter extends BasePresenter {
    AckResultView view;

    public SmsPresenter(AckResultView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void stop() {

    }

    public void checkSms(String phoneStr, byte type, String code) {
        YXProtocolAPI.checkSms(phoneStr, type, code, new CheckSmsCallback(this));
    }

    public void sendSms(String mobile, byte type) {
        YXProtocolAPI.sendSms(mobile, type, new SendSmsCallback(this));
    }
}
