/*
 * Holds the rc code and errMsg text shared by the response beans in this package; each subclass
 * inherits these accessors and adds its own payload fields.
 */
package com.zenvotec.enterprisevehicle.responsebean;

/**
 * 请求响应基类
 * 用于接收公共response部分到增前的东西
 */

public class BaseAckBean {
    private int rc;
    private String errMsg;

    public String getErrMsg() {
        return errMsg;
    }

    public int getRc() {
        return rc;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }
}
