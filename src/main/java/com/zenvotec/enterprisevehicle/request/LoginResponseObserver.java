/*
 * Handles a login reply. On return code 0 it stores the session in SessionPrefs and sets up push,
 * then passes the ack to the caller in every case. The session is written before the callback
 * runs, so onResponse can already read the user id and token from SessionPrefs.
 */
package com.zenvotec.enterprisevehicle.request;

import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.push.PushUtils;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;
import com.zenvotec.enterprisevehicle.util.SessionPrefs;

class LoginResponseObserver extends ResponseHandler<LoginAckBean> {
    /**
     * account is whatever the creator passes; LoginService.login supplies the stored registration
     * id here.
     */
    LoginResponseObserver(LoginService service, String account, YXProtocolCallback<LoginAckBean> callback) {
        this.service = service;
        this.account = account;
        this.callback = callback;
    }

    @Override
    public void handleBean(LoginAckBean ack) {
        // A null ack or any non-zero rc skips every session write, but the ack still reaches the
        // callback below.
        if (ack != null && ack.getRc() == 0) {
            SessionPrefs.setUserLogin(true);
            SessionPrefs.setUserId(ack.getUid());
            SessionPrefs.setLoginRegistrationId(account);
            SessionPrefs.setAuthToken(ack.getAuthToken());
            SessionPrefs.setAuthTokenRefresh(ack.getRefreshToken());
            SessionPrefs.setAuthTokenExpireTime(ack.getExpireTime());

            // When push is stopped it is only resumed, and no alias is set during this login.
            if (JPushInterface.isPushStopped(PushRegistrar.getInstance().getContext())) {
                Log.e("MyJPushMessageReceiver", "MyJPushMessageReceiverisPushStopped");
                JPushInterface.resumePush(PushRegistrar.getInstance().getContext());
            } else {
                Log.e("MyJPushMessageReceiver", "login  setJPushAliasapp_user" + SessionPrefs.getUserId() + "_" + account);

                // The alias is app_user followed by the user id, an underscore and account. For
                // example, user id 42 with account abc gives app_user42_abc, and an empty account
                // gives app_user42.
                if (account.length() > 0) {
                    PushUtils.setJPushAlias("app_user" + SessionPrefs.getUserId() + "_" + account);
                } else {
                    PushUtils.setJPushAlias("app_user" + SessionPrefs.getUserId());
                }
            }
        }
        if (callback != null) {
            callback.onResponse(ack);
        }
    }

    private final LoginService service;
    private final String account;
    private final YXProtocolCallback<LoginAckBean> callback;
}
