/*
 * Receives the QQ SDK's login result. On completion it parses the result JSON into QQLoginInfo
 * with Gson, saves the nickname and a sex code to preferences and logs the nickname. It then
 * checks the QQ binding through the presenter, first re-checking the enterprise network when the
 * shared flag marks it invalid. Cancel and error only show a toast, and error also logs the SDK's
 * message.
 */
package com.renbenix.elecvehicle.ui.login.activity;

import app.crash.CrashLogWriter;
import app.util.PrefHelper;

import com.renbenix.elecvehicle.CrmApplication;
import com.renbenix.elecvehicle.bean.QQLoginInfo;
import com.renbenix.elecvehicle.config.AppConfig;
import com.google.gson.Gson;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.views.ToastHelper;

class QqLoginUiListener implements IUiListener {
    final LoginActivity.QqLoginListener callback;

    QqLoginUiListener(LoginActivity.QqLoginListener callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel() {
        new ToastHelper().showToast(callback.activity, "QQ登录已取消");
    }

    @Override
    public void onComplete(Object obj) {
        Gson gson = new Gson();
        QQLoginInfo info = gson.fromJson(obj.toString(), QQLoginInfo.class);
        PrefHelper.putString("nickname", info.getNickname());
        CrashLogWriter.writeText(AppConfig.LOG_DIR, "QQ昵称=" + info.getNickname());
        // A gender of exactly "男" stores 0 and any other value stores 1;
        // RegisterQuickLoginCallback reads this back with 0 as its default.
        if (info.getGender().equals("男")) {
            PrefHelper.putInt("sex", 0);
        } else {
            PrefHelper.putInt("sex", 1);
        }
        // Re-check the enterprise network first if it was last reported invalid
        if (CrmApplication.isEnterpriseNetNotValid()) {
            YXProtocolAPI.checkEnterpriseValidity("ENTERPRISE_KEY_PLACEHOLDER", CrmApplication.getAppContext(), new LoginQqRetryCallback(this));
        } else {
            callback.activity.loginPresenter.checkBindWxQQ((byte) 2, callback.activity.qqOpenId);
        }
    }

    @Override
    public void onError(UiError error) {
        CrashLogWriter.writeText(AppConfig.LOG_DIR, "qq-onComplete-获取个人信息失败--" + error.errorMessage);
        new ToastHelper().showToast(callback.activity, "QQ登录失败:" + error.errorMessage);
    }
}
