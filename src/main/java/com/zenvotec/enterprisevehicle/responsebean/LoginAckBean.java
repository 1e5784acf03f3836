/*
 * Holds the result of a login on top of BaseAckBean: a user id, a type code, and token strings
 * with their expiry, all read and written by plain accessors.
 */
package com.zenvotec.enterprisevehicle.responsebean;

/**
* 登录应答实体类
*/
public class LoginAckBean extends BaseAckBean {
    private long uid;
    private int type;
    private String authToken;
    private String refreshToken;
    /**
     * The expiry stays a String, and nothing here parses it or compares it with the clock.
     */
    private String expireTime;

    public String getAuthToken() {
        return authToken;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public int getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * Builds one line with all five fields in declaration order and quotes the string fields. A
     * null string prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "LoginAckBean{" +
                "uid=" + uid +
                ", type=" + type +
                ", authToken='" + authToken + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", expireTime='" + expireTime + '\'' +
                '}';
    }
}
