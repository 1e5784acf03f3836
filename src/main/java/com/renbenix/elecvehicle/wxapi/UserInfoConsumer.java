/*
 * Final step of the WeChat login: takes the fetched user profile, saves the nickname and a mapped
 * sex value to preferences, then broadcasts the access token and openid under the action
 * WX_SUC_RECEIVER and closes the callback activity. The access token comes from the constructor,
 * because the profile itself does not carry it.
 */
package com.renbenix.elecvehicle.wxapi;

import android.content.Intent;

import app.crash.CrashLogWriter;
import app.util.PrefHelper;

import com.renbenix.elecvehicle.bean.WechatUserInfo;
import com.renbenix.elecvehicle.config.AppConfig;
import com.yx.framework.views.ToastHelper;

import io.reactivex.functions.Consumer;

class UserInfoConsumer implements Consumer<WechatUserInfo> {
    final WXEntryActivity activity;
    final String accessToken;

    UserInfoConsumer(WXEntryActivity activity, String accessToken) {
        this.activity = activity;
        this.accessToken = accessToken;
    }

    @Override
    public void accept(WechatUserInfo wechatUserInfo) throws Exception {
        // A null profile does nothing, so no preferences are written and no broadcast is sent.
        if (wechatUserInfo != null) {
            new ToastHelper().showToast(activity, "微信登录成功");
            String nickname = wechatUserInfo.getNickname();
            PrefHelper.putString("nickname", nickname);
            CrashLogWriter.writeText(AppConfig.LOG_DIR, "微信昵称=" + nickname);
            // WeChat's 1 is male; the app stores 0 for 男 and 1 otherwise, as the QQ login does.
            int sex = wechatUserInfo.getSex() == 1 ? 0 : 1;
            PrefHelper.putInt("sex", sex);
            String openId = wechatUserInfo.getOpenid();
            Intent result = new Intent("WX_SUC_RECEIVER");
            // Setting the package limits delivery of the broadcast, which carries the token and
            // openid, to receivers inside this app.
            result.setPackage(activity.getPackageName());
            result.putExtra("LOGIN_ACCESS_TOKEN", accessToken);
            result.putExtra("LOGIN_OPENID", openId);
            activity.sendBroadcast(result);
            activity.finish();
        }

    }

}
