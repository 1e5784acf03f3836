// Stand-in for the Tencent QQ open SDK (a sign-in service, not on Maven Central). The profile is that of the QQ
// account that authorized the session's token (kept by Tencent.authorize); it answers on the main thread as the
// SDK does. A request without a login, or with a token no account authorized, reports an error.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (token == null || token.getAccessToken() == null || token.getOpenId() == null) {
            listener.onError(new UiError(-1, "not logged in", null));
            return;
        }
        JSONObject profile = Tencent.profile(token.getAccessToken(), token.getOpenId());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (profile == null) {
                listener.onError(new UiError(100016, "access token invalid", null));
            } else {
                listener.onComplete(profile);
            }
        });
    }
}
