/*
 * Gson matches fields to JSON keys by name, so access_token must keep its underscore.
 */
package com.renbenix.elecvehicle.bean;

/**
 * WeChat's answer to the access-token request (Gson).
 */
public class WechatToken {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
