// Stand-in for the Tencent QQ open SDK (a sign-in service, not on Maven Central): the app id and the session's token.
package com.tencent.connect.auth;

public class QQToken {
    String appId;
    String accessToken;
    String expiresIn;
    String openId;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    /**
     * Kept as text here, while the SDK turns expiresIn into an expiry time counted from now.
     */
    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
