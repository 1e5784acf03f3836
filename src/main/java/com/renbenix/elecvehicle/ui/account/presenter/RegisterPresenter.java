/*
 * Presenter for the SMS, account-binding and registration requests, all reporting to one
 * BindStatusView. Each call creates a callback that reaches back into the view field, and no
 * loading dialog is opened here.
 */
package com.renbenix.elecvehicle.ui.account.presenter;

import com.renbenix.elecvehicle.ui.bind.BindStatusView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

public class RegisterPresenter extends BasePresenter {
    BindStatusView view;

    public RegisterPresenter(BindStatusView view) {
        this.view = view;
    }


    @Override
    public void onDestroy() {

    }

    @Override
    public void stop() {

    }

    /**
     * 发送验证码短信
     * */
    public void sendSms(String mobile, byte stype) {
        // stype is passed through unchanged. BindSmsCallback calls displayWaiting when the send
        // succeeds.
        YXProtocolAPI.sendSms(mobile, stype, new BindSmsCallback(this));
    }

    /**
     * 账号与微信绑定
     * */
    public void bindWxQQ(String mobile, String verifyCode, String nickName, byte type, String iconUrl, String openId, byte sex) {
        // The type and sex bytes are forwarded as given. The result goes to BindCallback.
        YXProtocolAPI.bindWxQQ(mobile, verifyCode, nickName, type, "YOUR_APP_SECRET", iconUrl, openId, sex, new BindCallback(this));
    }

    /**
     * 注册
     * */
    public void register(String mobile, String verifyCode, String password) {
        // The outcome reaches the view through RegisterCallback's showResult.
        YXProtocolAPI.userReg(mobile, verifyCode, password, "YOUR_APP_SECRET", new RegisterCallback(this));
    }
}
