/*
 * Holds a token response as plain fields with getters and setters and no logic: strings start
 * null, numbers start 0, and nothing is checked or converted. The token, expiry and cost values
 * sit side by side but are never derived from one another, so callers must keep them consistent.
 */
package com.renbenix.elecvehicle.bean;

public class QQTokenInfo {

    private String access_token;

    /**
     * The three cost fields differ in width: authority_cost and login_cost are int, while
     * query_authority_cost is long.
     */
    private int authority_cost;

    private String code;

    /**
     * expires_in is an int and expires_time is a long; this class never computes one from the
     * other, so setting one leaves the other unchanged.
     */
    private int expires_in;

    private long expires_time;

    private int login_cost;

    private String msg;

    private String openid;//标识用户身份

    private String pay_token;

    private String pf;

    private String pfkey;

    private String proxy_code;

    private int proxy_expires_in;

    private long query_authority_cost;

    /**
     * Defaults to 0 when never set, so an unfilled object cannot be told apart from one with ret
     * set to 0.
     */
    private int ret;

    public String getAccess_token() {
        return access_token;
    }

    public int getAuthority_cost() {
        return authority_cost;
    }

    public String getCode() {
        return code;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public long getExpires_time() {
        return expires_time;
    }

    public int getLogin_cost() {
        return login_cost;
    }

    public String getMsg() {
        return msg;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPay_token() {
        return pay_token;
    }

    public String getPf() {
        return pf;
    }

    public String getPfkey() {
        return pfkey;
    }

    public String getProxy_code() {
        return proxy_code;
    }

    public int getProxy_expires_in() {
        return proxy_expires_in;
    }

    public long getQuery_authority_cost() {
        return query_authority_cost;
    }

    public int getRet() {
        return ret;
    }

    /**
     * Setters store values as given, including null or empty tokens; no format or expiry check
     * runs here.
     */
    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAuthority_cost(int authority_cost) {
        this.authority_cost = authority_cost;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public void setExpires_time(long expires_time) {
        this.expires_time = expires_time;
    }

    public void setLogin_cost(int login_cost) {
        this.login_cost = login_cost;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPay_token(String pay_token) {
        this.pay_token = pay_token;
    }

    public void setPf(String pf) {
        this.pf = pf;
    }

    public void setPfkey(String pfkey) {
        this.pfkey = pfkey;
    }

    public void setProxy_code(String proxy_code) {
        this.proxy_code = proxy_code;
    }

    public void setProxy_expires_in(int proxy_expires_in) {
        this.proxy_expires_in = proxy_expires_in;
    }

    public void setQuery_authority_cost(long query_authority_cost) {
        this.query_authority_cost = query_authority_cost;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
