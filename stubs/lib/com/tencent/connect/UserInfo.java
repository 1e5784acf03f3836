// Stand-in for the Tencent QQ open SDK (a sign-in service, not on Maven Central). The profile lives on Tencent's
// server, which can't be reached here: a request with a token reports that, one without reports the missing login.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (token == null || token.getAccessToken() == null || token.getOpenId() == null) {
            listener.onError(new UiError(-1, "not logged in", null));
        } else {
            listener.onError(new UiError(-2, "QQ server not reachable", null));
        }
    }
}
