/*
 * Gson fills the fields by name. sex is a primitive int, so it reads 0 when the reply leaves it
 * out.
 */
package com.renbenix.elecvehicle.bean;

/**
 * WeChat's answer to the user-info request (Gson).
 */
public class WechatUserInfo {
    private String openid;
    private String nickname;
    private int sex;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }
}
