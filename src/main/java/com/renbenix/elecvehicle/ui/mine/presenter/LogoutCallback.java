/*
 * Finishes a logout started by LogoutPresenter.confirm. It closes the loading dialog, then on an
 * accepted reply refreshes MineSettingActivity and resets the cached profile in PrefHelper, which
 * includes setting user_login to false.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.R;
import app.util.PrefHelper;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class LogoutCallback implements YXProtocolCallback<BaseAckBean> {
    final LogoutPresenter presenter;

    LogoutCallback(LogoutPresenter logoutPresenter) {
        this.presenter = logoutPresenter;
    }

    @Override
    public void onFailure(Throwable throwable) {
        this.presenter.activity.dismissLoadingDialog();
        this.presenter.activity.showNetError(throwable.getMessage());
    }

    @Override
    public void onResponse(BaseAckBean baseAckBean) {
        this.presenter.activity.dismissLoadingDialog();
        if (baseAckBean == null) {
            this.presenter.activity.toast(R.string.result_fail);
        } else if (baseAckBean.getRc() == 0 || baseAckBean.getRc() == -1 || baseAckBean.getRc() == -2) {
            this.presenter.activity.refreshData();
            // Profile fields are reset to blank strings, zeros, false flags and the default level
            // name.
            PrefHelper.putBoolean("user_login", false);
            PrefHelper.putString("realname", "");
            PrefHelper.putString("nickname", "");
            PrefHelper.putString("birthday", "");
            PrefHelper.putString("levelName", "无");
            PrefHelper.putInt("level", 0);
            PrefHelper.putInt("sex", 0);
            PrefHelper.putInt("driveScore", 0);
            PrefHelper.putBoolean("first_name", false);
            PrefHelper.putString("second_name", "");
        } else {
            this.presenter.activity.toast(baseAckBean.getErrMsg());
        }
    }
}
