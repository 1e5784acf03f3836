/*
 * Presenter for the password-reset flow. sendSms asks for a verification code through SmsCallback,
 * and resetPassword submits the new password through ResetPasswordCallback. Both report to the
 * same BindResultView.
 */
package com.renbenix.elecvehicle.ui.account.presenter;

import com.renbenix.elecvehicle.ui.bind.BindResultView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

public class ResetPasswordPresenter extends BasePresenter {
	BindResultView view;

	public ResetPasswordPresenter(BindResultView view) {
		this.view = view;
	}
	/**
	 * 发送验证码短信
	 * */
	public void sendSms(String mobile, byte stype) {
		// The reply is handled by SmsCallback, which calls clearState on success.
		YXProtocolAPI.sendSms(mobile, stype, new SmsCallback(this));
	}
	/**
	 * 修改密码
	 */
	public void resetPassword(String newPassword, String mobile, String verifyCode) {
		// The argument order is new password, mobile, verify code, which differs from the order
		// used by sendSms.
		YXProtocolAPI.resetPassWord(newPassword, mobile, verifyCode, new ResetPasswordCallback(this));
	}
	@Override
	public void onDestroy() {
		
	}
	@Override
	public void stop() {
	
	}
}
