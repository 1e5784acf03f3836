/*
 * Handles the access-token response. Only when both the response and its access token are non-null
 * does it have the activity fill the user-info URL with the token and openid, and then start the
 * profile request. Otherwise it stops without logging anything.
 */
package com.renbenix.elecvehicle.wxapi;

import app.util.ErrorLogUtil;

import com.renbenix.elecvehicle.bean.WechatToken;
import com.renbenix.elecvehicle.config.AppConfig;

import io.reactivex.functions.Consumer;

class WechatTokenConsumer implements Consumer<WechatToken> {

    final WXEntryActivity activity;

    WechatTokenConsumer(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(WechatToken wechatToken) throws Exception {
        if (wechatToken != null) {
            String accessToken = wechatToken.getAccess_token();
            if (accessToken != null) {
                String url = activity.buildUserInfoUrl(accessToken, wechatToken.getOpenid());
                ErrorLogUtil.log(AppConfig.LOG_DIR, "get_user_info_url");
                activity.loadUserInfo(wechatToken.getAccess_token(), url);
            }
        }
    }

}
