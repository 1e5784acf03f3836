/*
 * Handles the reply to ResetPasswordPresenter's resetPassword request. It forwards a non-null
 * reply to showBaseResult and closes the loading dialog, and shows a network error on failure.
 */
package com.renbenix.elecvehicle.ui.account.presenter;

import com.renbenix.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class ResetPasswordCallback implements YXProtocolCallback<BaseAckBean> {
	final ResetPasswordPresenter presenter;

	ResetPasswordCallback(ResetPasswordPresenter presenter){
		this.presenter = presenter;
	}

	@Override
	public void onFailure(Throwable e) {
		presenter.view.showNetError(e.getMessage());
		presenter.view.dismissLoadingDialog();
	}

	@Override
	public void onResponse(BaseAckBean arg0) {
		// A null reply toasts result_fail and exits before the dialog dismissal.
		if(arg0 == null){
			presenter.view.toast(R.string.result_fail);
			return;
		}
		// The rc is not checked here, so every outcome goes to the view.
		presenter.view.showBaseResult(arg0);
		presenter.view.dismissLoadingDialog();
	}
}
